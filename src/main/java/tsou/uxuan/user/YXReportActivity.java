/*
 * Report screen that shows nine fixed report reasons as a single-choice list. It also has a submit
 * button and a link to a notice page. The selected row index lives in selectPostion and is redrawn
 * by the adapter on every change. Submit shows progress for two seconds using a CountDownTimer,
 * then closes the screen. The notice link opens SingleTextActivity with a fixed title and text.
 */
package tsou.uxuan.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import tsou.uxuan.user.base.TsouActivity;
import tsou.uxuan.user.config.StaticConstant;

/**
 * 【您选】举报页面
 */
public class YXReportActivity extends TsouActivity implements View.OnClickListener {


    /**
     * Reassigned on every getView call, so it only refers to the row currently being bound.
     */
    private HolderView holderview;
    private LayoutInflater inflater;
    /**
     * Row positions index straight into this array, so its order is the on-screen order and its
     * length, 9, is the row count.
     */
    private String[] listdata = {"色情低俗", "广告骚扰", "诱导分享", "谣言", "政治敏感", "违法(暴力恐怖、违禁品等)", "其他", "侵权", "售假"};
    private ListView mylistview;
    /**
     * Starts at 0, so the first reason is checked before the user taps anything.
     */
    private int selectPostion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);

        inflater = this.getLayoutInflater();

        initView();

    }

    //页面初始化
    private void initView() {

        mMainLeftView.setVisibility(View.VISIBLE);
        mMainTitleView.setText("举报");

        mylistview = (ListView) findViewById(R.id.mylistview);
        // Multiplying before dividing keeps precision; for example, a screen height of 1920 gives
        // 1920 * 3 / 5 = 1152 px.
        mylistview.getLayoutParams().height = StaticConstant.screenHeight * 3 / 5;
        findViewById(R.id.ture_clear).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_report)).setOnClickListener(this);

        mylistview.setAdapter(new myAdapter());
    }


    private class myAdapter extends BaseAdapter {

        @Override
        public int getCount() {

            return listdata.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            holderview = null;
            View view = convertView;
            if (view == null) {
                holderview = new HolderView();
                view = inflater.inflate(R.layout.item_linetext_checkable, null);

                holderview.order_clear_text = (TextView) view
                        .findViewById(R.id.order_clear_text);
                holderview.order_clear_img = (ImageButton) view
                        .findViewById(R.id.order_clear_img);
                // The holder is stored in the tag so a recycled row can skip its findViewById
                // lookups.
                view.setTag(holderview);
            } else {
                holderview = (HolderView) view.getTag();

            }

            // Both branches set the image, because a recycled row may still show the check from
            // its previous position.
            if (position == selectPostion) {

                holderview.order_clear_img
                        .setImageResource(R.mipmap.pay_checked);

            } else {
                holderview.order_clear_img
                        .setImageResource(R.mipmap.pay_unchecked);

            }
            // The listener is recreated on each bind so it captures this row's current position,
            // not the position of the row that was recycled.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    selectPostion = position;
                    // Redrawing every row clears the old check and marks only the newly chosen
                    // position.
                    notifyDataSetChanged();
                }
            });
            holderview.order_clear_text.setText(listdata[position]);

            return view;
        }

    }

    private class HolderView {
        ImageButton order_clear_img;
        TextView order_clear_text;
    }

    //模拟网络请求
    private void Http_Report() {

        showProgress();

        // Runs for 2000 ms in total with 1000 ms ticks; only onFinish does work.
        CountDownTimer countDownTimer = new CountDownTimer(2 * 1000, 1000) {
            //第一个参数：总的倒计时的时间数
            //第二个参数：每隔多少时间运行onTick()

            @Override
            public void onTick(long millisUntilFinished) {

            }

            //总的倒计时时间运行完后运行onFinish()
            @Override
            public void onFinish() {
                hideProgress();
                // No result is set, so the caller receives the default cancelled result.
                finish();
            }
        };
        countDownTimer.start();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {

            case R.id.ture_clear:

                /**
                 * 点击后提交举报
                 */

                Http_Report();

                break;

            case R.id.tv_report:

                Intent intent = new Intent(YXReportActivity.this, SingleTextActivity.class);
                // The notice text goes under "ExtraContentBean" and its title under "ExtraTitle"
                // for SingleTextActivity to read.
                intent.putExtra("ExtraContentBean", "你应保证你的举报行为基于善意，并代表你本人真实意思。YOU选APP作为中立的平台服务者，收到你的举报后，会尽快按照相关法律法规的规定判断并进行处理。YOU选将会采取合理的措施保护你的个人信息。除法律法规规定的情况外，未经用户许可 YOU选 不会向第三方公开、透露你的个人信息。");
                intent.putExtra("ExtraTitle", "举报须知");
                startActivity(intent);
                break;

            default:
                break;
        }


    }

}
