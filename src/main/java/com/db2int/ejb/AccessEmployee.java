package com.db2int.ejb;

import com.db2int.common.EmployeeInfo;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.EJBObject;

/**
 * Remote interface of the AccessEmployee session bean: reads and adds rows of the EMPLOYEE table.
 */
public interface AccessEmployee extends EJBObject {

	void createEmployee(EmployeeInfo emp) throws SQLException, RemoteException;

	/**
	 * Null when no employee has this number.
	 */
	EmployeeInfo getEmployeeInfo(String empNo) throws SQLException, RemoteException;

	/**
	 * Every employee number, in order, as Strings.
	 */
	ArrayList getEmpNoList() throws SQLException, RemoteException;

	/**
	 * The EmployeeInfo of each employee of workDept whose salary is greater than minSalary.
	 */
	ArrayList getEmployeeByDept(String minSalary, String workDept) throws SQLException, RemoteException;

}
