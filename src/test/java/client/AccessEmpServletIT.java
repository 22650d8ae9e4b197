/*
 * Tests the packaged web application end to end. One embedded TomEE container starts on a random
 * port and deploys the exploded application from target/accessemp, so the build has to produce it
 * first. Each test posts form fields through post and checks for HTML fragments in the returned
 * page. All tests share one container and one database, so each test uses its own range of
 * employee numbers, which keeps the results the same whatever order the tests run in. create fills
 * in every form field, varying only the number, department, salary and hire date.
 */
package client;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

import org.apache.tomee.embedded.Configuration;
import org.apache.tomee.embedded.Container;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Posts the forms of index.html to the servlet of the packaged application, deployed in TomEE
 * embedded. Each test uses employee numbers of its own.
 */
public class AccessEmpServletIT {

	private static Container container;

	@BeforeClass
	public static void start() throws Exception {
		// The chosen port is read back in post, so the tests do not depend on a fixed port being
		// free.
		container = new Container(new Configuration().randomHttpPort());
		container.deploy("accessemp", new File("target/accessemp"));
	}

	@AfterClass
	public static void stop() throws Exception {
		container.close();
	}

	/**
	 * Posts the fields, given as name, value, name, value ..., and returns the page.
	 */
	private static String post(String... fields) throws Exception {
		StringBuilder body = new StringBuilder();
		// Fields come as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException.
		// Only values are URL-encoded; for example, post("empNo", "100001") sends "empNo=100001&".
		for (int i = 0; i < fields.length; i += 2) {
			body.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8")).append('&');
		}
		HttpURLConnection con = (HttpURLConnection)new URL("http://localhost:"
				+ container.getConfiguration().getHttpPort() + "/accessemp/AccessEmpServlet").openConnection();
		// Turning on output makes HttpURLConnection send a POST instead of a GET.
		con.setDoOutput(true);
		con.getOutputStream().write(body.toString().getBytes("UTF-8"));
		// getInputStream throws IOException for an error status, so a server failure fails the
		// test instead of returning an error page.
		try (Scanner in = new Scanner(con.getInputStream(), "UTF-8")) {
			// The \A delimiter makes the whole response a single token; an empty body would throw
			// NoSuchElementException.
			return in.useDelimiter("\\A").next();
		}
	}

	private static String create(String empno, String workDept, String salary, String hireDate) throws Exception {
		// The first pair names the button, which selects the servlet's action; the birth date is a
		// leap day.
		return post("CreateEmp", "Create", "empno", empno, "firstname", "ANNA", "midinit", "B", "lastname", "LUTZ",
				"workdept", workDept, "phoneno", "4711", "hiredate", hireDate, "job", "CLERK", "edlevel", "16",
				"sex", "F", "birthdate", "1980-02-29", "salary", salary, "bonus", "500", "comm", "250.5");
	}

	@Test
	public void createdEmployeesAreListedInOrder() throws Exception {
		// The numbers are inserted in reverse, so the list check shows that it is sorted.
		assertTrue(create("100002", "L01", "1000", "2001-03-05").contains("Employee 100002 was created"));
		assertTrue(create("100001", "L01", "1000", "2001-03-05").contains("Employee 100001 was created"));
		String page = post("ListEmpNo", "List");
		assertTrue(page, page.matches("(?s).*<li>100001</li>\\s*<li>100002</li>.*"));
	}

	@Test
	public void queryShowsTheEmployeeOrTheError() throws Exception {
		// The expected page shows the padded date trimmed, the salary as 1000.01 and the
		// commission as 250.50.
		create("200001", "Q01", "1000.005", " 2001-03-05 ");
		String page = post("QueryEmpByNo", "Query", "empNo", "200001");
		assertTrue(page, page.contains("<h1>Employee 200001</h1>") && page.contains("<td>LUTZ</td>")
				&& page.contains("<td>Q01</td>") && page.contains("<td>2001-03-05</td>")
				&& page.contains("<td>1980-02-29</td>") && page.contains("<td>16</td>")
				&& page.contains("<td>1000.01</td>") && page.contains("<td>250.50</td>"));
		// Number 299999 is never created, so this query must return the error text.
		page = post("QueryEmpByNo", "Query", "empNo", "299999");
		assertTrue(page, page.contains("Cannot retrieve the employee's info with emp No.: 299999"));
	}

	@Test
	public void findByDeptShowsOnlyThatDepartmentAboveTheMinimum() throws Exception {
		create("300001", "F01", "5000", "2001-03-05");
		create("300002", "F01", "900", "2001-03-05");
		create("300003", "F01", "1000", "2001-03-05");
		create("300004", "F02", "9000", "2001-03-05");
		// The minimum 1000 keeps 5000 and drops 900, the equal value 1000, and 9000, which is in
		// another department.
		String page = post("FindEmpByDept", "Find", "WorkDept", "F01", "MinSalary", "1000");
		assertTrue(page, page.contains("<td>300001</td>") && page.contains("<td>5000.00</td>"));
		assertFalse(page, page.contains("300002") || page.contains("300003") || page.contains("300004"));
	}

	@Test
	public void createRefusesABadDateAndAnExistingNumber() throws Exception {
		// The malformed date is refused, and the query after it shows that no row was stored.
		assertTrue(create("400001", "E01", "1000", "2001-3-5x").contains("Invalid input"));
		assertTrue(post("QueryEmpByNo", "Query", "empNo", "400001").contains("Cannot retrieve"));
		assertTrue(create("400002", "E01", "1000", "2001-03-05").contains("was created"));
		// Creating an existing number a second time must give the creation error page.
		assertTrue(create("400002", "E01", "1000", "2001-03-05").contains("An error happened when creating the new Employee"));
	}

	@Test
	public void requestWithoutButtonIsInvalid() throws Exception {
		// With no button field present, the servlet chooses no action and reports invalid input.
		assertTrue(post("empNo", "100001").contains("Invalid input"));
	}

}
