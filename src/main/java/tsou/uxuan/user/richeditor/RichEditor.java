/*
 * Shows an HTML fragment in a WebView by wrapping it in a generated page that holds a viewport
 * tag, a built-in image style, any added stylesheets and a script. The script hands all image URLs
 * and the tapped index to ImageJsInterface, which parses them and then, on the UI thread, calls
 * both listener methods. loadCSS and setHtml share mContents and mCssFiles, so adding a stylesheet
 * after content is shown rebuilds the whole page.
 */
package tsou.uxuan.user.richeditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示富文本（html）的 WebView：setHtml 显示内容，loadCSS 加样式表，点击图片时回调图片地址
 */
public class RichEditor extends WebView {

    /**
     * The same name registers the Java bridge and is written into the generated script, so the two
     * must match.
     */
    private static final String JS_NAME = "RichEditorImage";

    private String mContents = "";
    private List<String> mCssFiles = new ArrayList<>();
    private OnImageChangeListener mOnImageChangeListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public RichEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new ImageJsInterface(), JS_NAME);
    }

    /**
     * 显示 html 内容，图片宽度不超过屏幕
     */
    public void setHtml(String contents) {
        mContents = contents == null ? "" : contents;
        // The asset base URL lets relative links in the content and relative stylesheet paths
        // resolve against the app's assets.
        loadDataWithBaseURL("file:///android_asset/", buildPage(), "text/html", "utf-8", null);
    }

    /**
     * 加一个样式表（如 file:///android_asset/xx.css）；已显示内容时重新显示
     */
    public void loadCSS(String cssFile) {
        // Empty or already added paths are ignored, so each stylesheet is linked once. Without
        // content the path is only stored for the next setHtml.
        if (TextUtils.isEmpty(cssFile) || mCssFiles.contains(cssFile)) {
            return;
        }
        mCssFiles.add(cssFile);
        if (!TextUtils.isEmpty(mContents)) {
            setHtml(mContents);
        }
    }

    private String buildPage() {
        StringBuilder page = new StringBuilder();
        page.append("<html><head><meta charset=\"utf-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">")
                .append("<style>img{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style>");
        // The links come after the built-in style, so an added stylesheet with equally specific
        // rules overrides the img and body defaults.
        for (String css : mCssFiles) {
            page.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(css).append("\">");
        }
        // The script comes after the content so the img elements already exist when it runs. The
        // inner function fixes p for each image; without it every handler would see the loop's
        // final index.
        page.append("</head><body>").append(mContents)
                // 给每张图片加点击事件，点击时把全部图片地址和下标交给 Java
                .append("<script>(function(){var imgs=document.getElementsByTagName('img');var urls=[];")
                .append("for(var i=0;i<imgs.length;i++){urls.push(imgs[i].src);}")
                .append("for(var j=0;j<imgs.length;j++){(function(p){imgs[p].onclick=function(){")
                .append(JS_NAME).append(".onImageClick(JSON.stringify(urls),p);};})(j);}})();</script>")
                .append("</body></html>");
        return page.toString();
    }

    public void setOnImageChangeListener(OnImageChangeListener onImageChangeListener) {
        this.mOnImageChangeListener = onImageChangeListener;
    }

    public class ImageJsInterface {
        @JavascriptInterface
        public void onImageClick(String urlsJson, final int position) {
            final String[] urls;
            try {
                JSONArray array = new JSONArray(urlsJson);
                urls = new String[array.length()];
                for (int i = 0; i < array.length(); i++) {
                    urls[i] = array.optString(i);
                }
            } catch (Exception e) {
                // Malformed JSON drops the click without calling the listener.
                return;
            }
            // An index outside the parsed list is also dropped, so urls[position] below cannot go
            // out of range.
            if (position < 0 || position >= urls.length) {
                return;
            }
            // JS 回调在后台线程，转回主线程
            post(new Runnable() {
                @Override
                public void run() {
                    if (mOnImageChangeListener != null) {
                        mOnImageChangeListener.onImageChange(urls[position]);
                        mOnImageChangeListener.onImageChanges(urls, position);
                    }
                }
            });
        }
    }

    /**
     * 点击图片回调
     */
    public interface OnImageChangeListener {
        /**
         * @param imgUrl 被点击的图片地址
         */
        void onImageChange(String imgUrl);

        /**
         * @param imgUrl   全部图片地址
         * @param position 被点击图片的下标
         */
        void onImageChanges(String[] imgUrl, int position);
    }
}
