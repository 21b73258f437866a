/*
 * Backs a city ListView from a list already sorted by PinyinComparator. Each row has a letter
 * header and a name. getView shows the header only when the row is the first with its sort letter,
 * which it finds by a linear scan in getPositionForSection. Sections are the char codes of sort
 * letters, so A is 65 and # is 35, and a caller can use the same methods to find where a letter's
 * group starts.
 */
package tsou.uxuan.user.sortlist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.uxuan.user.bean.SelectCityArrayListBean;

/**
 * 城市列表适配器：每个首字母的第一项上方显示字母分组
 */
public class SortAdapter extends BaseAdapter {

    private Context mContext;
    private List<SelectCityArrayListBean> mList = new ArrayList<>();
    private CharacterParser mCharacterParser = CharacterParser.getInstance();

    public SortAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 换成新的列表（需已按 PinyinComparator 排好序）
     */
    public void resetList(List<SelectCityArrayListBean> list) {
        // The caller's list is kept as given, not copied, and null becomes an empty list.
        mList = list == null ? new ArrayList<SelectCityArrayListBean>() : list;
        notifyDataSetChanged();
    }

    public void emptyList() {
        mList = new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private String getLetter(int position) {
        SelectCityArrayListBean bean = mList.get(position);
        return mCharacterParser.getSortLetter(bean.getFirstSpell(), bean.getCityName());
    }

    /**
     * 某个首字母第一次出现的位置，没有时返回 -1
     */
    public int getPositionForSection(int section) {
        // This is a linear scan on every call, and getView calls it for every row, so binding cost
        // grows with the list size. In an unsorted list a header would show only where a letter
        // first appears.
        for (int i = 0; i < getCount(); i++) {
            if (getLetter(i).charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 某一项的首字母
     */
    public int getSectionForPosition(int position) {
        return getLetter(position).charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = createItemView(holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Example: for rows with letters A, B, B, the section at position 2 is 66 and the group
        // starts at 1, so the header stays hidden.
        int section = getSectionForPosition(position);
        // 分组的第一项显示字母
        if (position == getPositionForSection(section)) {
            // Both branches set the visibility because a recycled row keeps whatever state it was
            // last bound with.
            holder.tvLetter.setVisibility(View.VISIBLE);
            holder.tvLetter.setText(getLetter(position));
        } else {
            holder.tvLetter.setVisibility(View.GONE);
        }
        holder.tvTitle.setText(mList.get(position).getCityName());
        return convertView;
    }

    private View createItemView(ViewHolder holder) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(15);

        holder.tvLetter = new TextView(mContext);
        holder.tvLetter.setBackgroundColor(Color.parseColor("#f4f4f4"));
        holder.tvLetter.setTextColor(Color.parseColor("#999999"));
        holder.tvLetter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        holder.tvLetter.setPadding(padding, dp(5), padding, dp(5));
        layout.addView(holder.tvLetter, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        holder.tvTitle = new TextView(mContext);
        holder.tvTitle.setBackgroundColor(Color.WHITE);
        holder.tvTitle.setTextColor(Color.parseColor("#333333"));
        holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        holder.tvTitle.setPadding(padding, dp(12), padding, dp(12));
        layout.addView(holder.tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 15dp at density 1.5 is 22.5,
        // which gives 23.
        return (int) (value * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }

    static class ViewHolder {
        TextView tvLetter;
        TextView tvTitle;
    }
}
