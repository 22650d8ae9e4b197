<%@ page import="com.db2int.common.EmployeeInfo" %>
<html>
<head><title>Employees of the department</title></head>
<body>
<h1>Employees of the department</h1>
<table>
<tr><th>Employee No.</th><th>Name</th><th>Department</th><th>Salary</th></tr>
<% for (Object o : (java.util.List)request.getAttribute("EmployeeBeanList")) {
	EmployeeInfo emp = (EmployeeInfo)o; %>
<tr><td><%= emp.getEmpno() %></td><td><%= emp.getFirstName() %> <%= emp.getMidInit() %> <%= emp.getLastName() %></td><td><%= emp.getWorkDept() %></td><td><%= emp.getSalary() %></td></tr>
<% } %>
</table>
<a href="index.html">Back</a>
</body>
</html>
