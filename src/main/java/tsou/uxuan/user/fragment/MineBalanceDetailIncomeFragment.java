package tsou.uxuan.user.fragment;

/**
 * Supplies tag id 1 to the inherited balance-detail list fragment.
 */
public class MineBalanceDetailIncomeFragment extends MineBaseBalanceDetailedFragment {

    @Override
    public int getTagId() {
        //1是收入
        return 1;
    }
}
