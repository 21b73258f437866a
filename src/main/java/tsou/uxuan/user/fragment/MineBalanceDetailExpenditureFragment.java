package tsou.uxuan.user.fragment;

/**
 * Supplies tag id 0 to the inherited balance-detail list fragment.
 */
public class MineBalanceDetailExpenditureFragment extends MineBaseBalanceDetailedFragment {

    @Override
    public int getTagId() {
        //0是支出
        return 0;
    }
}
