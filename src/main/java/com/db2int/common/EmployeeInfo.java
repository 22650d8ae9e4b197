/*
 * Carries the fourteen columns of one EMPLOYEE row as plain get/set properties, with no checks, so
 * any value, null included, is stored as given. The bean fills one through its setters for each
 * row a query returns, and createEmployee reads it back through its getters to bind the INSERT
 * parameters in column order. It is Serializable so that it can travel to and from the bean
 * through the remote interface.
 */
package com.db2int.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Date;

/**
 * One row of the EMPLOYEE table, passed between the AccessEmployee bean and its clients.
 */
public class EmployeeInfo implements Serializable {

	/**
	 * Key of the row: getEmployeeInfo looks a row up by it and getEmpNoList returns these values
	 * sorted.
	 */
	private String empno;
	private String firstName;
	private String midInit;
	private String lastName;
	private String workDept;
	private String phoneNo;
	/**
	 * java.sql.Date, so the bean binds and reads it with setDate and getDate without converting
	 * it.
	 */
	private Date hireDate;
	private String job;
	/**
	 * Primitive, so it can never be null: it defaults to 0 here, and JDBC getShort also returns 0
	 * for an SQL NULL.
	 */
	private short edLevel;
	private String sex;
	private Date birthDate;
	/**
	 * getEmployeeByDept keeps only rows whose value here is strictly greater than the given
	 * minimum.
	 */
	private BigDecimal salary;
	private BigDecimal bonus;
	private BigDecimal comm;

	public String getEmpno() {
		return empno;
	}
	public String getFirstName() {
		return firstName;
	}
	public String getMidInit() {
		return midInit;
	}
	public String getLastName() {
		return lastName;
	}
	public String getWorkDept() {
		return workDept;
	}
	public String getPhoneNo() {
		return phoneNo;
	}
	public Date getHireDate() {
		return hireDate;
	}
	public String getJob() {
		return job;
	}
	public short getEdLevel() {
		return edLevel;
	}
	public String getSex() {
		return sex;
	}
	public Date getBirthDate() {
		return birthDate;
	}
	public BigDecimal getSalary() {
		return salary;
	}
	public BigDecimal getBonus() {
		return bonus;
	}
	public BigDecimal getComm() {
		return comm;
	}

	public void setEmpno(String newEmpno) {
		empno = newEmpno;
	}
	public void setFirstName(String newFirstName) {
		firstName = newFirstName;
	}
	public void setMidInit(String newMidInit) {
		midInit = newMidInit;
	}
	public void setLastName(String newLastName) {
		lastName = newLastName;
	}
	public void setWorkDept(String newWorkDept) {
		workDept = newWorkDept;
	}
	public void setPhoneNo(String newPhoneNo) {
		phoneNo = newPhoneNo;
	}
	public void setHireDate(Date newHireDate) {
		hireDate = newHireDate;
	}
	public void setJob(String newJob) {
		job = newJob;
	}
	public void setEdLevel(short newEdLevel) {
		edLevel = newEdLevel;
	}
	public void setSex(String newSex) {
		sex = newSex;
	}
	public void setBirthDate(Date newBirthDate) {
		birthDate = newBirthDate;
	}
	public void setSalary(BigDecimal newSalary) {
		salary = newSalary;
	}
	public void setBonus(BigDecimal newBonus) {
		bonus = newBonus;
	}
	public void setComm(BigDecimal newComm) {
		comm = newComm;
	}

}
