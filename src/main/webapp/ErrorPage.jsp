<jsp:useBean id="ErrorBean" class="client.ErrorBean" scope="request"/>
<html>
<head><title>Error</title></head>
<body>
<h1>Error</h1>
<p><jsp:getProperty name="ErrorBean" property="errorMsg"/></p>
<pre><jsp:getProperty name="ErrorBean" property="stackTrace"/></pre>
<a href="index.html">Back</a>
</body>
</html>
