/*
 * Wraps a list so a view can read it through getList.
 */
package client;

import java.util.ArrayList;

public class EmpnoList {
	
	ArrayList list = null;
	
	public ArrayList getList() {
		return list;
	}
	
	public void setList(ArrayList newList) {
		list = newList;
	}

}
