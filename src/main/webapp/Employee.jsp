<jsp:useBean id="EmployeeInfo" class="com.db2int.common.EmployeeInfo" scope="request"/>
<html>
<head><title>Employee</title></head>
<body>
<h1>Employee <jsp:getProperty name="EmployeeInfo" property="empno"/></h1>
<table>
<tr><td>First name</td><td><jsp:getProperty name="EmployeeInfo" property="firstName"/></td></tr>
<tr><td>Middle initial</td><td><jsp:getProperty name="EmployeeInfo" property="midInit"/></td></tr>
<tr><td>Last name</td><td><jsp:getProperty name="EmployeeInfo" property="lastName"/></td></tr>
<tr><td>Department</td><td><jsp:getProperty name="EmployeeInfo" property="workDept"/></td></tr>
<tr><td>Phone No.</td><td><jsp:getProperty name="EmployeeInfo" property="phoneNo"/></td></tr>
<tr><td>Hire date</td><td><jsp:getProperty name="EmployeeInfo" property="hireDate"/></td></tr>
<tr><td>Job</td><td><jsp:getProperty name="EmployeeInfo" property="job"/></td></tr>
<tr><td>Education level</td><td><jsp:getProperty name="EmployeeInfo" property="edLevel"/></td></tr>
<tr><td>Sex</td><td><jsp:getProperty name="EmployeeInfo" property="sex"/></td></tr>
<tr><td>Birth date</td><td><jsp:getProperty name="EmployeeInfo" property="birthDate"/></td></tr>
<tr><td>Salary</td><td><jsp:getProperty name="EmployeeInfo" property="salary"/></td></tr>
<tr><td>Bonus</td><td><jsp:getProperty name="EmployeeInfo" property="bonus"/></td></tr>
<tr><td>Commission</td><td><jsp:getProperty name="EmployeeInfo" property="comm"/></td></tr>
</table>
<a href="index.html">Back</a>
</body>
</html>
