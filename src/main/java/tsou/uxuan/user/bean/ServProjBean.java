/*
 * Describes a service-project response whose payload type, through BaseBean, is a list of Sub
 * entries. Sub holds one project's fields, which are set and read through its accessors, and does
 * no parsing of its own. Its getContent makes the project name the text for an entry.
 */
package tsou.uxuan.user.bean;

import java.util.List;

import tsou.uxuan.user.core.iml.IStringContent;

public class ServProjBean extends BaseBean<List<ServProjBean.Sub>> {
    /**
     * Implements IStringContent, so code written against that interface takes the project name as
     * each entry's text.
     */
    public static class Sub implements IStringContent {
        /**
         * Kept as a String while user_id, status and the sort value are ints, so comparing ids
         * needs equals rather than ==.
         */
        private String id;
        private String servproj_name;
        private String servproj_desc;
        private String apply_time;
        private int create_type;
        /**
         * Carried as received; nothing in this class orders entries by it.
         */
        private int servproj_sort;
        private String area_code;
        private int status;
        private int user_id;
        private String check_time;
        private String tradePic;
        private String tradeAdPic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getServproj_name() {
            return servproj_name;
        }

        public void setServproj_name(String servproj_name) {
            this.servproj_name = servproj_name;
        }

        public String getServproj_desc() {
            return servproj_desc;
        }

        public void setServproj_desc(String servproj_desc) {
            this.servproj_desc = servproj_desc;
        }

        public String getApply_time() {
            return apply_time;
        }

        public void setApply_time(String apply_time) {
            this.apply_time = apply_time;
        }

        public int getCreate_type() {
            return create_type;
        }

        public void setCreate_type(int create_type) {
            this.create_type = create_type;
        }

        public int getServproj_sort() {
            return servproj_sort;
        }

        public void setServproj_sort(int servproj_sort) {
            this.servproj_sort = servproj_sort;
        }

        public String getArea_code() {
            return area_code;
        }

        public void setArea_code(String area_code) {
            this.area_code = area_code;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getCheck_time() {
            return check_time;
        }

        public void setCheck_time(String check_time) {
            this.check_time = check_time;
        }

        public String getTradePic() {
            return tradePic;
        }

        public void setTradePic(String tradePic) {
            this.tradePic = tradePic;
        }

        public String getTradeAdPic() {
            return tradeAdPic;
        }

        public void setTradeAdPic(String tradeAdPic) {
            this.tradeAdPic = tradeAdPic;
        }

        @Override
        public String getContent() {
            return servproj_name;
        }
    }
}
