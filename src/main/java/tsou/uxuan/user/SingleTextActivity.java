/*
 * Shows the string extra "ExtraContentBean" as plain text in a single TextView. A missing extra is
 * shown as empty text.
 */
package tsou.uxuan.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import tsou.uxuan.user.base.TsouActivity;

/**
 * 从服务器获得的对内容显示
 */
public class SingleTextActivity extends TsouActivity {
    private TextView tv_single;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singletext);

        String sb = getIntent().getStringExtra("ExtraContentBean");
        tv_single = (TextView) findViewById(R.id.tv_single);
        tv_single.setText(TextUtils.isEmpty(sb) ? "" : sb);
    }
}
