/*
 * Pairs a trade with a service project, holding the trade's id and name and the project's id, name
 * and icon, all as strings set and read through plain accessors.
 */
package tsou.uxuan.user.bean;

public class ServerServer_Vidio extends  BaseBean<ServerServer_Vidio>{

	private static final long serialVersionUID = 1L;
	String tradeId;
	String tradeName;
	String servprojId;
	String servprojName;
	String servprojIcon;
	public String getTradeId() {
		return tradeId;
	}
	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}
	public String getTradeName() {
		return tradeName;
	}
	public void setTradeName(String tradeName) {
		this.tradeName = tradeName;
	}
	public String getServprojId() {
		return servprojId;
	}
	public void setServprojId(String servprojId) {
		this.servprojId = servprojId;
	}
	public String getServprojName() {
		return servprojName;
	}
	public void setServprojName(String servprojName) {
		this.servprojName = servprojName;
	}
	public String getServprojIcon() {
		return servprojIcon;
	}
	public void setServprojIcon(String servprojIcon) {
		this.servprojIcon = servprojIcon;
	}
}
