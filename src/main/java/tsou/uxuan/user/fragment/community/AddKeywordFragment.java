/*
 * A screen for editing up to three keywords. It takes its starting list from the arguments and
 * shows it in a swipe-menu list. Text typed into the field is appended with its spaces removed,
 * and the swipe menu deletes rows. The adapter's data is the working list. onDestroyView returns
 * it as a fragment result under the same "intent_list" key, so the caller reads the edited list
 * when this screen's view is torn down.
 */
package tsou.uxuan.user.fragment.community;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.R;
import tsou.uxuan.user.adapter.recycler.KeyWordAdapter;
import tsou.uxuan.user.bean.community.KeyWordBean;
import tsou.uxuan.user.fragment.base.backfragmentbase.BaseBackFragment;
import tsou.uxuan.user.util.Utils;
import tsou.uxuan.user.widget.swipemenu.SwipeMenuRecyclerView;

public class AddKeywordFragment extends BaseBackFragment {
    @BindView(R.id.addkeyword_edit_text)
    EditText addkeywordEditText;
    @BindView(R.id.addkeyword_recyclerview)
    SwipeMenuRecyclerView addkeywordList;
    @BindView(R.id.addkeyword_tv_add)
    TextView addkeywordTvAdd;

    private List<KeyWordBean> mList;
    /**
     * Read from the arguments in initData and passed straight to KeyWordAdapter in initView.
     */
    private ArrayList<String> mKeyWordList;
    private KeyWordAdapter mKeyWordAdapter;


    public static AddKeywordFragment newInstance(ArrayList<String> list) {
        Bundle args = new Bundle();
        AddKeywordFragment fragment = new AddKeywordFragment();
        // Uses the same "intent_list" key that onDestroyView uses for the result bundle.
        args.putStringArrayList("intent_list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void buttonStatu(View button, boolean enable) {
        button.setClickable(enable);
        // Enabled and disabled states are told apart by two different blue text colour resources
        // as well as by clickability.
        if (enable) {
            ((TextView) button).setTextColor(getResources().getColor(R.color.text_blue_pressed_color));
        } else {
            ((TextView) button).setTextColor(getResources().getColor(R.color.text_color_blue_pressed));
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be set before initView builds the adapter from it.
        mKeyWordList = getArguments().getStringArrayList("intent_list");
    }

    @Override
    public void initView() {
        //设置标题
        fragmentMaintTvCenter.setText(R.string.add_keyword);
        bindEditTextView(addkeywordTvAdd, addkeywordEditText);
        // The add button starts disabled.
        buttonStatu(addkeywordTvAdd, false);
        Utils.SetEditTextContentLength(addkeywordEditText, 5);
        mList = new ArrayList<>();
        mKeyWordAdapter = new KeyWordAdapter(R.layout.item_addkeyword, mKeyWordList);
        addkeywordList.setHasFixedSize(false);
        addkeywordList.setAdapter(mKeyWordAdapter);
        addkeywordList.setLayoutManager(new LinearLayoutManager(_mActivity));
        mKeyWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Tapping the swipe menu's view deletes that row; any exception from remove is
                    // printed and the tap is otherwise ignored.
                    case R.id.smMenuView:
                        try {
                            mKeyWordAdapter.remove(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                }
            }
        });
    }

    @OnClick({R.id.addkeyword_tv_add})
    @Optional
    public void onButterKnifeClick(View v) {
        switch (v.getId()) {
            case R.id.addkeyword_tv_add:
                String key = addkeywordEditText.getText().toString();
                // The first check rejects an empty field. The second rejects input that was only
                // spaces once they are stripped: "a b" becomes "ab", while "   " becomes "" and is
                // dropped.
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                key = key.replace(" ", "");
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                // The limit is checked before duplicates, so with three keywords stored, any
                // input, even a duplicate, gets the limit toast.
                if (mKeyWordAdapter.getData().size() == 3) {
                    showToast("最多可添加3个关键字");
                    return;
                }
                // The loop checks every entry and does not stop early. Matching is exact, so "Tea"
                // and "tea" count as different keywords.
                boolean indc = false;
                for (String arg : mKeyWordAdapter.getData()) {
                    if (TextUtils.equals(arg, key)) {
                        indc = true;
                    }
                }
                if (indc) {
                    showToast("该关键字已添加");
                    return;
                }
                mKeyWordAdapter.addData(key);
                // The field is cleared only after a successful add, so rejected input stays for
                // editing.
                addkeywordEditText.setText("");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        Bundle into = new Bundle();
        // Sent on every view teardown rather than on a confirm action, so deletions and additions
        // are always returned. The cast requires the adapter's data to be an ArrayList.
        into.putStringArrayList("intent_list", (ArrayList<String>) mKeyWordAdapter.getData());
        setFragmentResult(0, into);
        super.onDestroyView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sendarticle_addkeyword;
    }
}
