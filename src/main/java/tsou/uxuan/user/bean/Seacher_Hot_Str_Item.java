/*
 * Gson matches by field name, so renaming keyWords would leave it null after parsing.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;

/**
 * 热门搜索词，随 Seacher_Hot_Str_Bean 由 Gson 解析，字段名即 JSON 键名.
 */
public class Seacher_Hot_Str_Item implements Serializable {

    String keyWords;

    public String getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }
}
