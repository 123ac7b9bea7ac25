package com.veldatia.secret.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A shipment address; the server's "default" flag is kept as isDefault, and isChecked marks the
 * address picked in the list.
 */
public class Address implements Serializable {

	public int id;

	public String real_name;

	public String cellphone;

	public String email;

	public String province;

	public String city;

	public String district;

	public String street;

	public String zipcode;

	@SerializedName("default")
	public boolean isDefault;

	public transient boolean isChecked;
}
