/*
 * Custom RongCloud message content under the youxuan:servcustom tag, flagged as counted and
 * persisted, that carries one string field, content. It converts between wire bytes, which hold a
 * JSON object with a "content" key, and that field. CREATOR and the Parcel constructor move the
 * same field across an Android Parcel.
 */
package tsou.uxuan.user.rongim.custom;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

//自定义消息类ServCustomizeMessage
@MessageTag(value = "youxuan:servcustom", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ServCustomizeMessage extends MessageContent {

	/**
	 * Decodes the bytes as UTF-8 JSON. A missing "content" key leaves the field null, and
	 * malformed JSON is only logged, also leaving it null.
	 */
	public ServCustomizeMessage(byte[] data) {
		String jsonStr = null;

		try {
			jsonStr = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e1) {

		}

		try {
			JSONObject jsonObj = new JSONObject(jsonStr);
			
			if(jsonObj.has("content")){
				content = jsonObj.optString("content");
			}
			
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}
	}

	private String content;

	/**
	 * Serializes a JSON object with a "content" key as UTF-8 bytes; null is returned only if UTF-8
	 * encoding fails.
	 */
	@Override
	public byte[] encode() {

		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("content", "这是一条消息内容");
			
		} catch (JSONException e) {
			Log.e("JSONException", e.getMessage());
		}

		try {
			return jsonObj.toString().getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

	
	public static final Parcelable.Creator<ServCustomizeMessage> CREATOR = new Parcelable.Creator<ServCustomizeMessage>() {

		@Override
		public ServCustomizeMessage createFromParcel(Parcel source) {
			return new ServCustomizeMessage(source);
		}

		@Override
		public ServCustomizeMessage[] newArray(int size) {
			return new ServCustomizeMessage[size];
		}
	};
	
	
	/**
	 * Reads the single field that writeToParcel writes; if fields are added, both methods must
	 * read and write them in the same order.
	 */
	public ServCustomizeMessage(Parcel in) {
		
		content = ParcelUtils.readFromParcel(in);
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		ParcelUtils.writeToParcel(dest, content);
	}
}
