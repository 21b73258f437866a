/*
 * Shows the balance income and expenditure records for a chosen year and month. A ViewPager holds
 * two fragments, income at index 0 and expenditure at index 1, and a radio group mirrors the
 * current page in both directions. The selected year and month start at the current month and
 * change through a two-column picker popup. setTimeData sends the period to each record fragment
 * and shows it in the header. setResultData writes the income and expenditure totals into two text
 * views.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import tsou.uxuan.user.adapter.MineFragmentViewPagerAdapter;
import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.bean.PickerViewData;
import tsou.uxuan.user.fragment.MineBalanceDetailExpenditureFragment;
import tsou.uxuan.user.fragment.MineBalanceDetailIncomeFragment;
import tsou.uxuan.user.fragment.MineBaseBalanceDetailedFragment;
import tsou.uxuan.user.util.YXStringUtils;
import tsou.uxuan.user.widget.TwoPickerPopupWindow;

/**
 * PackgeName: tsou.uxuan.user
 * 余额流水
 */
public class MineBalanceAndPaymentsRecordActivity extends TsouActivity{

    @BindView(R.id.balancePaymentsRecord_tv_year)
    TextView balancePaymentsRecordTvYear;
    @BindView(R.id.balancePaymentsRecord_tv_month)
    TextView balancePaymentsRecordTvMonth;
    @BindView(R.id.balancePaymentsRecord_linearlayout_month)
    LinearLayout balancePaymentsRecordLinearlayoutMonth;
    @BindView(R.id.balancePaymentsRecord_tv_income)
    TextView balancePaymentsRecordTvIncome;
    @BindView(R.id.balancePaymentsRecord_tv_expenditure)
    TextView balancePaymentsRecordTvExpenditure;
    @BindView(R.id.balancePaymentsRecord_radiogroup)
    RadioGroup balancePaymentsRecordRadiogroup;
    @BindView(R.id.balancePaymentsRecord_viewPager)
    ViewPager balancePaymentsRecordViewPager;
    /**
     * The order of this list fixes the page indexes used by both sync listeners: 0 is income and 1
     * is expenditure.
     */
    private List<Fragment> mFragments;

    private TwoPickerPopupWindow mTwoPickerPopupWindow;

    private String mYear;
    private String mMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_payments_record);
        ButterKnife.bind(this);
        initView();

    }
    public void initView() {

        mMainTitleView.setText(R.string.shouzhi_record);
        // The income button is checked before the change listener is attached, so this call does
        // not move the pager, which starts at page 0 anyway.
        balancePaymentsRecordRadiogroup.check(R.id.balancePaymentsRecord_radioButton_income);//初始化RadioButton为收入

        //初始化viewpager
        mFragments = new ArrayList<Fragment>();
        mFragments.add(new MineBalanceDetailIncomeFragment());
        mFragments.add(new MineBalanceDetailExpenditureFragment());

        MineFragmentViewPagerAdapter myAdapter =new MineFragmentViewPagerAdapter(getSupportFragmentManager(),mFragments,this);

        balancePaymentsRecordViewPager.setAdapter(myAdapter);
        // Swiping the pager updates the radio group. The radio listener below then calls
        // setCurrentItem with the page that is already shown.
        balancePaymentsRecordViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page other than 0 selects the expenditure button, which is correct only
                // while the pager has exactly two pages.
                if (position == 0) {
                    balancePaymentsRecordRadiogroup.check(R.id.balancePaymentsRecord_radioButton_income);
                }else{
                    balancePaymentsRecordRadiogroup.check(R.id.balancePaymentsRecord_radioButton_expenditure);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        balancePaymentsRecordRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Passes the event to the GrowingIO VdsAgent before the app handles it.
                VdsAgent.onCheckedChanged(this, radioGroup, checkedId);
                // Checked ids other than the two buttons fall through and leave the pager where it
                // is.
                switch (checkedId){
                    case R.id.balancePaymentsRecord_radioButton_income:
                        balancePaymentsRecordViewPager.setCurrentItem(0);
                        break;
                    case R.id.balancePaymentsRecord_radioButton_expenditure:
                        balancePaymentsRecordViewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        Calendar calendar = Calendar.getInstance();
        mYear = String.valueOf(calendar.get(Calendar.YEAR));
        // Months are zero-based here. For example, March gives 2, and the next line turns it into
        // 3.
        int i = calendar.get(Calendar.MONTH);//获取日期中的月，是以0开始
        i = i+ 1;
        // Pads single-digit months to two characters, so 3 becomes "03" while 11 stays "11". This
        // matches the names the picker builds for its months.
        mMonth = String.valueOf((i < 10 ? ("0" + i) : i));
        // This must come after mFragments is filled, because setTimeData loops over that list.
        setTimeData(mYear ,mMonth);

    }

    @Optional
    @OnClick({R.id.balancePaymentsRecord_linearlayout_month})
    public void onButterKnifeClick(View view) {
        switch (view.getId())
        {
            case R.id.balancePaymentsRecord_linearlayout_month:
                // The popup is built on the first tap and reused afterwards, so its year range
                // stays fixed at the year of that first tap.
                if (mTwoPickerPopupWindow == null) {
                    ArrayList<PickerViewData> yearList = new ArrayList<>();
                    ArrayList<PickerViewData> monthList = new ArrayList<>();

                    Calendar calendar = Calendar.getInstance();
                    int currentYear = calendar.get(Calendar.YEAR); //当前年份
                    int currentMonth = calendar.get(Calendar.MONTH); //当前月份

                    // This gives 21 years, from ten before the current year to ten after it, so
                    // index 10 is always the current year. That is the 10 passed to the popup
                    // below.
                    for (int i = currentYear - 10; i <= currentYear + 10; i++) {
                        yearList.add(new PickerViewData(i, String.valueOf(i)));
                    }
                    // Builds the month names "01" to "12". Their ids run from 1 to 12, but their
                    // list indexes run from 0 to 11.
                    for (int i = 1; i < 13; i++) {
                        String m;
                        if (i < 10) {
                            m = "0" + i;
                        } else {
                            m = String.valueOf(i);
                        }
                        monthList.add(new PickerViewData(i, m));
                    }

                    // currentMonth is zero-based, so it is also the list index of the current
                    // month. For example, in March it is 2, and monthList index 2 is "03". The
                    // popup therefore opens on the current year and month.
                    mTwoPickerPopupWindow = new TwoPickerPopupWindow<PickerViewData>(MineBalanceAndPaymentsRecordActivity.this, "选择日期", yearList, monthList, 10, currentMonth, new TwoPickerPopupWindow.MyOnClickListener<PickerViewData>() {
                        @Override
                        public void onresult(PickerViewData yearPicker, PickerViewData monthPicker) {
                            // A null year returns without any change, so the header and the
                            // fragments keep their previous period.
                            if (yearPicker == null) {//无数据或数据出错
                                return ;
                            }
                            // The picker names are the same padded strings that initView uses, so
                            // a picked month reaches the fragments as "03", not "3".
                            setTimeData(yearPicker.getName(),monthPicker.getName());
                        }
                    });
                }
                // The popup opens at the bottom of the content view with no offset.
                mTwoPickerPopupWindow.showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    //设置年月数据
    public void setTimeData(String year,String month){

        // Only fragments that extend MineBaseBalanceDetailedFragment receive the new period. Any
        // other fragment in the list is skipped.
        for (Fragment fragment : mFragments) {
            if (fragment instanceof MineBaseBalanceDetailedFragment) {
                ((MineBaseBalanceDetailedFragment) fragment).setTimeData(year,month);
            }
        }

        //设置日历
        balancePaymentsRecordTvYear.setText(year + "年");
        balancePaymentsRecordTvMonth.setText(month);
    }

    /**
     * Mind the argument order: outFlow is shown as expenditure and inFow as income. Callers must
     * handle the declared Exception.
     */
    public void setResultData(String outFlow, String inFow)throws Exception{
        // A null or empty amount becomes "0.00" before formatting, so the total views never show a
        // blank value.
        if (TextUtils.isEmpty(outFlow)) outFlow = "0.00";
        if (TextUtils.isEmpty(inFow)) inFow = "0.00";
        //设置金额
        balancePaymentsRecordTvIncome.setText(YXStringUtils.priceBigDecimal(inFow));
        balancePaymentsRecordTvExpenditure.setText(YXStringUtils.priceBigDecimal(outFlow));
    }
}
