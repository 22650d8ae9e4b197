/*
 * Runs plain JDBC against the EMPLOYEE table for the remote interface and keeps no state between
 * calls. ejbCreate loads the driver class named in the configuration. Each public method then
 * opens its own connection through getConnection, runs one statement and closes everything with
 * try-with-resources. Both row queries go through findEmployees, which turns each result row into
 * an EmployeeInfo. Any SQLException is passed straight back to the caller.
 */
package com.db2int.ejb;

import com.db2int.common.EmployeeInfo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import util.ConfigInfo;

/**
 * Stateless session bean behind AccessEmployee: plain JDBC on the EMPLOYEE table of the database
 * that AccessEmp.properties names.
 */
public class AccessEmployeeBean implements SessionBean {

	/**
	 * Loading the class by name lets an older driver register itself with DriverManager; a missing
	 * class turns into CreateException, and only its message is kept.
	 */
	public void ejbCreate() throws CreateException {
		try {
			Class.forName(ConfigInfo.getReference().getString("dbDriver"));
		} catch (ClassNotFoundException e) {
			throw new CreateException(e.getMessage());
		}
	}

	/**
	 * A null emp throws NullPointerException; a null String, Date or BigDecimal is passed through
	 * to the matching setter.
	 */
	public void createEmployee(EmployeeInfo emp) throws SQLException {
		try (Connection con = getConnection();
				PreparedStatement ps = con.prepareStatement("INSERT INTO EMPLOYEE (EMPNO, FIRSTNME, MIDINIT, LASTNAME, WORKDEPT, PHONENO, HIREDATE, JOB, EDLEVEL, SEX, BIRTHDATE, SALARY, BONUS, COMM) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)")) {
			// Parameter indexes 1 to 14 must follow the order of the column list in the INSERT
			// text.
			ps.setString(1, emp.getEmpno());
			ps.setString(2, emp.getFirstName());
			ps.setString(3, emp.getMidInit());
			ps.setString(4, emp.getLastName());
			ps.setString(5, emp.getWorkDept());
			ps.setString(6, emp.getPhoneNo());
			ps.setDate(7, emp.getHireDate());
			ps.setString(8, emp.getJob());
			ps.setShort(9, emp.getEdLevel());
			ps.setString(10, emp.getSex());
			ps.setDate(11, emp.getBirthDate());
			ps.setBigDecimal(12, emp.getSalary());
			ps.setBigDecimal(13, emp.getBonus());
			ps.setBigDecimal(14, emp.getComm());
			// There is no commit call, so the row is kept only through auto-commit, which JDBC
			// turns on by default for a new connection.
			ps.executeUpdate();
		}
	}

	public EmployeeInfo getEmployeeInfo(String empNo) throws SQLException {
		// EMPNO = ? with no match gives an empty list and so null; with several matches only the
		// first is returned.
		ArrayList list = findEmployees("EMPNO = ?", empNo);
		return list.isEmpty() ? null : (EmployeeInfo)list.get(0);
	}

	public ArrayList getEmpNoList() throws SQLException {
		ArrayList list = new ArrayList();
		// ORDER BY returns the numbers sorted, not in the order they were inserted.
		try (Connection con = getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT EMPNO FROM EMPLOYEE ORDER BY EMPNO");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				list.add(rs.getString(1));
			}
		}
		return list;
	}

	public ArrayList getEmployeeByDept(String minSalary, String workDept) throws SQLException {
		// The values are bound in the order of the ? marks, workDept first. new BigDecimal throws
		// NumberFormatException on text that is not a number. With minimum "1000", a salary of
		// 5000 is kept and 1000 is dropped.
		return findEmployees("WORKDEPT = ? AND SALARY > ?", workDept, new BigDecimal(minSalary));
	}

	/**
	 * The employees that match the condition, its ? filled with the values in turn.
	 */
	private ArrayList findEmployees(String condition, Object... values) throws SQLException {
		ArrayList list = new ArrayList();
		try (Connection con = getConnection();
				PreparedStatement ps = con.prepareStatement("SELECT * FROM EMPLOYEE WHERE " + condition)) {
			for (int i = 0; i < values.length; i++) {
				// JDBC parameters start at 1, so value i fills mark i + 1. The number of values
				// must match the number of marks.
				ps.setObject(i + 1, values[i]);
			}
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					EmployeeInfo emp = new EmployeeInfo();
					emp.setEmpno(rs.getString("EMPNO"));
					emp.setFirstName(rs.getString("FIRSTNME"));
					emp.setMidInit(rs.getString("MIDINIT"));
					emp.setLastName(rs.getString("LASTNAME"));
					emp.setWorkDept(rs.getString("WORKDEPT"));
					emp.setPhoneNo(rs.getString("PHONENO"));
					emp.setHireDate(rs.getDate("HIREDATE"));
					emp.setJob(rs.getString("JOB"));
					emp.setEdLevel(rs.getShort("EDLEVEL"));
					emp.setSex(rs.getString("SEX"));
					emp.setBirthDate(rs.getDate("BIRTHDATE"));
					emp.setSalary(rs.getBigDecimal("SALARY"));
					emp.setBonus(rs.getBigDecimal("BONUS"));
					emp.setComm(rs.getBigDecimal("COMM"));
					list.add(emp);
				}
			}
		}
		return list;
	}

	/**
	 * A new connection is made for each call, reading the URL, user and password from the
	 * configuration each time.
	 */
	private Connection getConnection() throws SQLException {
		ConfigInfo config = ConfigInfo.getReference();
		return DriverManager.getConnection(config.getString("dbUrl"), config.getString("dbUser"), config.getString("dbPassword"));
	}

	/**
	 * No resources are held between calls, so the lifecycle methods have nothing to set up or
	 * release.
	 */
	public void setSessionContext(SessionContext ctx) {
	}
	public void ejbRemove() {
	}
	public void ejbActivate() {
	}
	public void ejbPassivate() {
	}

}
