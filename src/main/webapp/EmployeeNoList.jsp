<jsp:useBean id="EmpnoList" class="client.EmpnoList" scope="request"/>
<html>
<head><title>Employee numbers</title></head>
<body>
<h1>Employee numbers</h1>
<ul>
<% for (Object empno : EmpnoList.getList()) { %>
<li><%= empno %></li>
<% } %>
</ul>
<a href="index.html">Back</a>
</body>
</html>
