/* Stand-in for the channel SDK (com.ixtalor), a sign-in, payment and anti-addiction service that no registry serves. */
package com.ixtalor.sdk;

/** A payment order as the channel takes it. */
public class OrderInfo {
	private String productName;
	private String productDesc;
	private double productPrice;
	private String cpNumber;
	private String gameServerId;
	private String gameServerName;
	private String gameUserId;
	private String gameUserName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public double getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(double productPrice) {
		this.productPrice = productPrice;
	}

	public String getCpNumber() {
		return cpNumber;
	}

	public void setCpNumber(String cpNumber) {
		this.cpNumber = cpNumber;
	}

	public String getGameServerId() {
		return gameServerId;
	}

	public void setGameServerId(String gameServerId) {
		this.gameServerId = gameServerId;
	}

	public void setGameServerName(String gameServerName) {
		this.gameServerName = gameServerName;
	}

	public String getGameUserId() {
		return gameUserId;
	}

	public void setGameUserId(String gameUserId) {
		this.gameUserId = gameUserId;
	}

	public void setGameUserName(String gameUserName) {
		this.gameUserName = gameUserName;
	}
}
