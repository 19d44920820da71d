/*
 * Turns a QuickSDK payment request into an XTApiManager goods purchase and reports the outcome
 * through QuickSDK's pay notifier. pay stores the order ID and OrderInfo on the shared singleton.
 * It then fills the channel order from that info, from CheckGameRoleInfo and from the logged-in
 * UserAdapter user, and starts the purchase. The result callback and the success, failure and
 * cancel helpers read those stored fields, so a second pay before the first callback changes what
 * they report. An exception while building or starting the order goes to ExCollector and becomes a
 * failure notice.
 */
package com.quicksdk.apiadapter.game3011;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.ixtalor.sdk.XTApiCallbacks;
import com.ixtalor.sdk.XTApiManager;

public class PayAdapter implements IPayAdapter {

	private OrderInfo orderInfo;
	private String orderID;
	/**
	 * Copied from ActivityAdapter.tag when the instance is created, so later changes to that tag
	 * are not seen here.
	 */
	private String tag= ActivityAdapter.tag;
	
	/**
	 * pay only ever clears this, in its exception path; any other change comes through setAtPay.
	 */
	private boolean atPay = false;
	
	public boolean isAtPay() {
		return atPay;
	}

	public void setAtPay(boolean atPay) {
		this.atPay = atPay;
	}

	private static class AdapterHolder {
		private static PayAdapter adapter = new PayAdapter();
	}
	
	public PayAdapter(){
	}
	
	@Override
	public void pay(final Activity activity, String orderID, String OrderNumber, OrderInfo orderInfo,
			GameRoleInfo gameRoleInfo) {
		Log.d(tag, "pay");
		this.orderID = orderID;
		this.orderInfo = orderInfo;
		if (orderInfo == null) {
			Log.e(tag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		try{
			//设置角色信息
			CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);

			//设置订单信息
			com.ixtalor.sdk.OrderInfo orderInfoXT = new com.ixtalor.sdk.OrderInfo();
			orderInfoXT.setProductName(orderInfo.getGoodsName());
			orderInfoXT.setProductDesc(orderInfo.getGoodsDesc());
			orderInfoXT.setProductPrice(orderInfo.getAmount());
			orderInfoXT.setCpNumber(getOrderId());
			orderInfoXT.setGameServerId(CheckGameRoleInfo.getServerID());
			orderInfoXT.setGameServerName(CheckGameRoleInfo.getServerName());
			// getUserInfo is dereferenced directly. With no logged-in user, the resulting
			// exception lands in the catch below and becomes a pay failure.
			orderInfoXT.setGameUserId(UserAdapter.getInstance().getUserInfo(activity).getUID());
			orderInfoXT.setGameUserName(UserAdapter.getInstance().getUserInfo(activity).getUserName());

			//请求支付
			XTApiManager.with(activity).pay().goods(orderInfoXT, new XTApiCallbacks.OnPaymentResultCallbacks() {
				@Override
				public void onCallback(int resultCode) {
					// The channel reports 1 for success; any other code becomes the failure text,
					// so 0 is reported as "0".
					if(resultCode==1){
						paySuccessed();
					}else{
						payFailed(""+resultCode);
					}
				}
			});
		}catch(Exception ex){
			this.atPay = false;
			ExCollector.reportError(ex, ExNode.PAY);
			payFailed(ex);
		}
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
	}

	@Override
	public String getPayParams() {
		return null;
	}

	public String getGoodsDes(){
		//返回商品的数量和名称
		return (orderInfo.getCount()==1?"":orderInfo.getCount())+orderInfo.getGoodsName();
	}
	
	public String getOrderId(){
		// The QuickSDK order ID passed to pay wins. When it is null or empty the game's CP order
		// ID is used instead, and the result is what the channel receives as its CP number.
		if(!TextUtils.isEmpty(orderID)){
			return orderID;
		}else{
			return orderInfo.getCpOrderID();
		}
	}
	
	public String getCallbackURL(){
		StringBuilder builder = new StringBuilder("http://callback.sdk.quicksdk.net/callback/");
		builder.append(AppConfig.getInstance().getChannelType()).append("/");
		builder.append(AppConfig.getInstance().getProductCode());
		return AppConfig.getInstance().getConfigValue("callbackUrl");
	}
	public void paySuccessed(){
		Log.d(tag, "pay success");
		 if(QuickSDK.getInstance().getPayNotifier()!=null){
			 QuickSDK.getInstance().getPayNotifier().onSuccess(orderID, orderInfo.getCpOrderID(),orderInfo.getExtrasParams());
		 }
	}
	
	public void payFailed(Throwable ex){
		Log.e(tag, "pay failed");
		SdkAdapter.printThrowableInfo(ex);
		if(QuickSDK.getInstance().getPayNotifier()!=null){
			QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(),ex.getMessage(),"");
		}
	}
	
	public void payFailed(String content){
		Log.e(tag, "pay failed: "+content);
		 if(QuickSDK.getInstance().getPayNotifier()!=null){
			 // This is null-safe because pay calls it when it was given no order.
			 QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo == null ? "" : orderInfo.getCpOrderID(),content==null?"":content,"");
		 }
	}
	
	public void payCanceled(){
		Log.d(tag, "pay canceled");
		 if(QuickSDK.getInstance().getPayNotifier()!=null){
			 QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		 }
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.adapter;
	}

}
