/*
 * Describes one home page tab by display name, a type tag and a refresh flag that the constructor
 * takes from its needRefresh argument.
 */
package com.veldatia.secret.model;

/**
 * 首页Tab,区分数据源
 */

public class HomeTab {

	public String name;

	public String type_tag;

	public boolean refresh;

	public HomeTab(String name,String type_tag,boolean needRefresh){
		this.name = name;
		this.type_tag = type_tag;
		this.refresh = needRefresh;
	}
}
