/*
 * Holds the home page's recommendation data as five sections (banner, category, special, expert
 * and brand), all of the same HomeRecommendDataSubBean shape. A section carries a list of detail
 * entries, a list of YXHomeTradeBean, a showModel flag and a title text. Each detail entry
 * describes one layout item with times, status, sort order and parameter data, plus a nested
 * ParamMap and ParamExtVal. No JSON is parsed in this file; values arrive through the setters or
 * the public section fields. The nested classes are inner rather than static, so creating one with
 * new needs an instance of the enclosing class.
 */
package tsou.uxuan.user.bean;

import java.io.Serializable;
import java.util.List;

public class HomeRecommendDataBean extends BaseBean<HomeRecommendDataBean> {
	/**
	 * Public as well as exposed by getters, so code can assign them either way. Each stays null
	 * until set.
	 */
	public HomeRecommendDataSubBean banner, category, special, expert, brand;	
	
	
	public HomeRecommendDataSubBean getBanner() {
		return banner;
	}



	public void setBanner(HomeRecommendDataSubBean banner) {
		this.banner = banner;
	}



	public HomeRecommendDataSubBean getBrand() {
		return brand;
	}



	public void setBrand(HomeRecommendDataSubBean brand) {
		this.brand = brand;
	}



	public HomeRecommendDataSubBean getCategory() {
		return category;
	}



	public void setCategory(HomeRecommendDataSubBean category) {
		this.category = category;
	}



	public HomeRecommendDataSubBean getExpert() {
		return expert;
	}



	public void setExpert(HomeRecommendDataSubBean expert) {
		this.expert = expert;
	}



	public HomeRecommendDataSubBean getSpecial() {
		return special;
	}



	public void setSpecial(HomeRecommendDataSubBean special) {
		this.special = special;
	}



	/**
	 * A non-static inner class: creating one takes the form outerBean.new
	 * HomeRecommendDataSubBean(), and each instance keeps a reference to its
	 * HomeRecommendDataBean.
	 */
	public class HomeRecommendDataSubBean implements Serializable{
		private List<HomeRecommentDataSubBean_DataList> detailList;
		private List<YXHomeTradeBean> mapList;
		private boolean showModel;
		private String titleText;

		public List<HomeRecommentDataSubBean_DataList> getDetailList() {
			return detailList;
		}

		/**
		 * Takes a raw List, so element types are not checked when the list is set. A wrong element
		 * only fails when it is read back as HomeRecommentDataSubBean_DataList.
		 */
		public void setDetailList(List detailList) {
			this.detailList = detailList;
		}

		/**
		 * Returns a raw List, so callers must cast elements to YXHomeTradeBean themselves.
		 */
		public List getMapList() {
			return mapList;
		}

		public void setMapList(List<YXHomeTradeBean> mapList) {
			this.mapList = mapList;
		}

		public boolean isShowModel() {
			return showModel;
		}

		public void setShowModel(boolean showModel) {
			this.showModel = showModel;
		}

		public String getTitleText() {
			return titleText;
		}

		public void setTitleText(String titleText) {
			this.titleText = titleText;
		}

		/**
		 * One layout item of a section. The int fields isDeleted, detailStatus, detailSort and
		 * paramType read 0 until set.
		 */
		public class HomeRecommentDataSubBean_DataList implements Serializable{
			private String createTime;
			private String updateTime;
			private int isDeleted;
			private String endTime;
			private ParamExtVal paramExtVal;
			private int detailStatus;
			private String startTime;
			private String layoutPic;
			private String id;
			private String layoutTitle;
			private String paramTypeName;
			private ParamMap paramMap;
			private String layoutName;
			private int detailSort;
			private int paramType;
			private String layoutCode;
			private String layoutImage;
			private String paramExt;//暂时无用

			public void setCreateTime(String createTime){
				this.createTime = createTime;
			}
			public String getCreateTime(){
				return this.createTime;
			}
			public void setUpdateTime(String updateTime){
				this.updateTime = updateTime;
			}
			public String getUpdateTime(){
				return this.updateTime;
			}

			public void setIsDeleted(int isDeleted){
				this.isDeleted = isDeleted;
			}
			public int getIsDeleted(){
				return this.isDeleted;
			}
			public void setEndTime(String endTime){
				this.endTime = endTime;
			}
			public String getEndTime(){
				return this.endTime;
			}
			/**
			 * Despite the name, this setter and getParamExt work on paramExtVal (a ParamExtVal),
			 * not on the String field paramExt.
			 */
			public void setParamExt(ParamExtVal paramExtVal){
				this.paramExtVal = paramExtVal;
			}
			public ParamExtVal getParamExt(){
				return this.paramExtVal;
			}
			public void setDetailStatus(int detailStatus){
				this.detailStatus = detailStatus;
			}
			public int getDetailStatus(){
				return this.detailStatus;
			}
			public void setStartTime(String startTime){
				this.startTime = startTime;
			}
			public String getStartTime(){
				return this.startTime;
			}
			public void setLayoutPic(String layoutPic){
				this.layoutPic = layoutPic;
			}
			public String getLayoutPic(){
				return this.layoutPic;
			}
			public void setId(String id){
				this.id = id;
			}
			public String getId(){
				return this.id;
			}
			public void setLayoutTitle(String layoutTitle){
				this.layoutTitle = layoutTitle;
			}
			public String getLayoutTitle(){
				return this.layoutTitle;
			}
			public void setParamTypeName(String paramTypeName){
				this.paramTypeName = paramTypeName;
			}
			public String getParamTypeName(){
				return this.paramTypeName;
			}
			public void setParamMap(ParamMap paramMap){
				this.paramMap = paramMap;
			}
			public ParamMap getParamMap(){
				return this.paramMap;
			}
			public void setLayoutName(String layoutName){
				this.layoutName = layoutName;
			}
			public String getLayoutName(){
				return this.layoutName;
			}
			public void setDetailSort(int detailSort){
				this.detailSort = detailSort;
			}
			public int getDetailSort(){
				return this.detailSort;
			}
			public void setParamType(int paramType){
				this.paramType = paramType;
			}
			public int getParamType(){
				return this.paramType;
			}
			public void setLayoutCode(String layoutCode){
				this.layoutCode = layoutCode;
			}
			public String getLayoutCode(){
				return this.layoutCode;
			}

			public String getLayoutImage() {
				return layoutImage;
			}

			public void setLayoutImage(String layoutImage) {
				this.layoutImage = layoutImage;
			}

			/**
			 * Returns false when paramMap is null, so callers need not check paramMap first;
			 * otherwise it defers to ParamMap.isNearbyBrand.
			 */
			public boolean isNearbyBrand() {
				return paramMap == null ? false : paramMap.isNearbyBrand();
			}

			public class ParamMap implements Serializable{
				private String url;
				private int nearbyBrand; // 是否是附近品牌 10:是 其它:不是
				
				
				/**
				 * Only the exact value 10 counts: 10 gives true, while 0 (the default when never
				 * set) or 1 gives false.
				 */
				public boolean isNearbyBrand() {
					return nearbyBrand == 10;
				}

				public void setNearbyBrand(int nearbyBrand) {
					this.nearbyBrand = nearbyBrand;
				}

				public void setUrl(String url){
					this.url = url;
				}
				public String getUrl(){
					return this.url;
				}
			}

			/**
			 * Extra price and remark text for a detail entry, reached through getParamExt.
			 */
			public class ParamExtVal implements Serializable{
				private String price;
				private String remark;

				public String getPrice() {
					return price;
				}

				public void setPrice(String price) {
					this.price = price;
				}

				public String getRemark() {
					return remark;
				}

				public void setRemark(String remark) {
					this.remark = remark;
				}

			}
		}
	}
}
