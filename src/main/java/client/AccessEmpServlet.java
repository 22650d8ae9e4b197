/*
 * Handles employee form submissions by calling an enterprise bean whose home is looked up once in
 * init, then forwarding to JSP pages. For each request, service creates a new bean instance and
 * picks one handler based on which button parameter is present. Each handler reads form fields,
 * calls one bean method, stores the result as a request attribute and forwards to its view. On any
 * exception, a handler puts an HTML-escaped message in an ErrorBean and forwards it to
 * ErrorPage.jsp through errorHandler. The home reference is the only state shared across requests.
 */
package client;

import com.db2int.common.EmployeeInfo;
import com.db2int.ejb.AccessEmployee;
import com.db2int.ejb.AccessEmployeeHome;

import java.io.IOException;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import javax.servlet.RequestDispatcher;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class AccessEmpServlet extends HttpServlet{

	private String accEmpContext = null;
	/**
	 * JNDI name resolved against the component's own environment; init looks up the home interface
	 * under it.
	 */
	private String accessEmpName = "java:comp/env/ejb/AccessEmployee";
	
    static String failureExists = "Create failure - employee already exists:";
    static String failureInternal = "Internal failure - could not access employee:";
    static String failureEmployee = "Invalid Employee Number";
    static String initError  = "Error initializing Servlet.";

    
    /**
     * Set once in init and then only read, by every request thread; service calls create() on it
     * to get a fresh bean per request.
     */
    private AccessEmployeeHome accEmpHome = null;
    
    public void init(ServletConfig config) throws ServletException {
        // Must run first, because it stores the config that getServletContext, used by dispatch,
        // relies on.
        super.init(config);
        try {
	        Context ctx = new InitialContext();
	        Object homeObject = ctx.lookup(accessEmpName);
	
	        // narrow converts the looked-up object to the home type in a way that works for
	        // RMI-IIOP stubs, where a plain cast is not guaranteed to.
	        this.accEmpHome =
	            (AccessEmployeeHome)PortableRemoteObject.narrow(homeObject, AccessEmployeeHome.class);
        } catch(NamingException e) {
        	System.out.println("Servlet init naming exception");
        	e.printStackTrace();
        	// Throwing ServletException from init keeps the container from putting this servlet
        	// into service; only the message is carried over.
        	throw new ServletException(e.getMessage());
        } catch(Exception e) {
        	System.out.println("Servlet init failure");
        	e.printStackTrace();
        	throw new ServletException(e.getMessage());
        }
        
    }
     /**
     * Dispatches the request to the action named by the submitted form button.
     */
    public void service(HttpServletRequest req, HttpServletResponse resp) throws ServletException, IOException {
    	boolean inputFlag = false;
    	boolean createFlag = true;
	    boolean duplicateFlag = false;
    	AccessEmployee accEmp = null;
    	try {
	        // A failure here is only logged, and the request is still dispatched below with accEmp
	        // left null.
	        accEmp = accEmpHome.create();
	    } catch (RemoteException e) {
	    	System.out.println("Remote Exception: fail to create the EJB");
	    	e.printStackTrace();
	    } catch (Exception e) {
	    	System.out.println("Fail to create the EJB");
	    	e.printStackTrace();
	    }

    	// Only the presence of a button parameter counts, not its value, so an empty value still
    	// selects its handler. If several are sent, the first match in this chain wins.
    	if (req.getParameter("QueryEmpByNo")!=null) {
    		queryEmployee(req, resp, accEmp);
    		
    	} else if (req.getParameter("ListEmpNo")!=null) {
    		showEmpnoList(req, resp, accEmp);
    		
    	} else if (req.getParameter("FindEmpByDept")!=null) {
    		showEmpListByDept(req, resp, accEmp);
    	} else if (req.getParameter("CreateEmp")!=null) { 
    		createEmployee(req, resp, accEmp);
        }else{
	        // Reached when the request names no known button.
	        String msgLine = "Invalid input";
			ErrorBean err = new ErrorBean();
			err.setErrorMsg(msgLine);
			try {
				errorHandler(req, resp, err);
			}catch(Exception ex) {
				// A failure while forwarding to the error page is only logged, and nothing else is
				// written to the response.
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
        }
    			
    }

  
    /**
     * Parses every field before touching the bean, so bad input is reported as "Invalid input" and
     * the bean is never called for it.
     */
    private void createEmployee(HttpServletRequest req, HttpServletResponse resp, AccessEmployee accEmp) {
    	
    	//create an  acc EmployeeInfo Bean
    	EmployeeInfo empBean = new EmployeeInfo();
    	//populate each field in the bean from the input data form
    	//also validate user input and catch any conversion error
    	try {
	    	empBean.setEmpno(req.getParameter("empno"));
	    	empBean.setFirstName(req.getParameter("firstname"));
	    	empBean.setMidInit(req.getParameter("midinit"));
	    	empBean.setLastName(req.getParameter("lastname"));
	    	empBean.setWorkDept(req.getParameter("workdept"));
	    	empBean.setPhoneNo(req.getParameter("phoneno"));
	    	// trim lets surrounding spaces pass Date.valueOf, which accepts only the yyyy-mm-dd
	    	// form. A missing hiredate makes trim throw NullPointerException, which the catch
	    	// below handles. birthdate is not trimmed.
	    	String dateStr = req.getParameter("hiredate").trim();
	    	empBean.setHireDate(Date.valueOf(dateStr));			
	    	empBean.setJob(req.getParameter("job"));
	    	// Values outside -32768..32767, such as "40000", throw NumberFormatException.
	    	empBean.setEdLevel(Short.parseShort(req.getParameter("edlevel")));
	    	empBean.setSex(req.getParameter("sex"));
	    	System.out.println("Sex: " + req.getParameter("sex"));
	    	empBean.setBirthDate(Date.valueOf(req.getParameter("birthdate")));
	    	// Money passes through double and BigDecimal.valueOf, which uses Double.toString, so
	    	// "1234.50" is stored as 1234.5 with scale 1.
	    	double money = Double.parseDouble(req.getParameter("salary"));
	    	empBean.setSalary(BigDecimal.valueOf(money));
	    	money = Double.parseDouble(req.getParameter("bonus"));
	    	empBean.setBonus(BigDecimal.valueOf(money));
	    	money = Double.parseDouble(req.getParameter("comm"));
	    	empBean.setComm(BigDecimal.valueOf(money));
	    	System.out.println("comm: "+money);
    	} catch(Exception e) {
			// The parse message is escaped because the error page displays it. If the message is
			// null, the text becomes "Invalid input:null".
			String msgLine = "Invalid input" + ":" + escapeHtml(e.getMessage());
			ErrorBean err = new ErrorBean();
			err.setErrorMsg(msgLine);
			e.printStackTrace();
			try {
				errorHandler(req, resp, err);
			}catch(Exception ex) {
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
			// Stops here, since the error page has already been forwarded to.
			return;
    	}
    	//call business method on AccessEmployee Bean to create the new row
    	try {
			accEmp.createEmployee(empBean);
			// The confirmation page is shown only if createEmployee returned without throwing.
			dispatch("/CrtEmployeeMsg.jsp", req, resp);
    	} catch (Exception e) {
			String msgLine = "An error happened when creating the new Employee: " + escapeHtml(e.getMessage());
			ErrorBean err = new ErrorBean();
			err.setErrorMsg(msgLine);
			try {
				errorHandler(req, resp, err);
			}catch(Exception ex) {
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
    	}
    }
    
    private void queryEmployee(HttpServletRequest req, HttpServletResponse resp, AccessEmployee accEmp) {
    	String empNo = req.getParameter("empNo"); // field name of input form
        String messageLine = "";
		EmployeeInfo empData = null;
		try{
			//retrieve the employee's data
			empData = accEmp.getEmployeeInfo(empNo);
			// A null result from the bean means not found. It is reported like a failure, but
			// without exception detail.
			if(empNo!=null && empData!=null){
				//found this employee, set employee data bean into result set
				req.setAttribute("EmployeeInfo", empData); 
				dispatch("/Employee.jsp", req, resp);
			} else {
				messageLine = "Cannot retrieve the employee's info with emp No.: " + escapeHtml(empNo);
				ErrorBean err = new ErrorBean();
				err.setErrorMsg(messageLine);
				errorHandler(req, resp, err);
			}
		} catch (Exception ex){
			System.out.println("Failure to retrive Employee's info");
			ex.printStackTrace();
			messageLine = "Cannot retrieve the employee's info with emp No.: " + escapeHtml(empNo); 
			ErrorBean err = new ErrorBean();
			err.setErrorMsg(messageLine);
			// Replaces the default "N/A" with the escaped exception message, not a real stack
			// trace.
			err.setStackTrace(escapeHtml(ex.getMessage()));
			try {
				errorHandler(req, resp, err);
			}catch(Exception e) {
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
		}
    	
	}
	/**
	 * Gets the list of employee numbers from the accessEmp interface
	 * and forwards it to EmployeeNoList.jsp.
	 */
	private void showEmpnoList(HttpServletRequest req, HttpServletResponse resp, AccessEmployee accEmp) {
		// Wraps the bean's list so the page reads it through getList under the attribute
		// EmpnoList.
		EmpnoList list = new EmpnoList();
		try {
			ArrayList empList = accEmp.getEmpNoList();
			list.setList(empList);
			req.setAttribute("EmpnoList", list);
			dispatch("/EmployeeNoList.jsp", req, resp);
		} catch (Exception e){
			System.out.println("Failure to retrive the employee list:");
			e.printStackTrace();
			ErrorBean err = new ErrorBean();
			err.setErrorMsg("Cannot retrieve the employee list: " + escapeHtml(e.getMessage()));
			try {
				errorHandler(req, resp, err);
			}catch(Exception ex) {
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
		}
	}
	/**
	 * Get employees who's salary > min salary and who work in a department 
	 * and forwards them to EmployeeByDept.jsp.
	 */
	private void showEmpListByDept(HttpServletRequest req, HttpServletResponse resp, AccessEmployee accEmp) {
		try {
			
			String dept = req.getParameter("WorkDept");
			// Passed to the bean as the raw string; any numeric conversion happens there, and a
			// bad value surfaces as an exception caught below.
			String minSalary = req.getParameter("MinSalary");
			ArrayList empList = accEmp.getEmployeeByDept(minSalary, dept);
			// Stored as the bare list, unlike showEmpnoList, which wraps its list in EmpnoList.
			req.setAttribute("EmployeeBeanList", empList);
			dispatch("/EmployeeByDept.jsp", req, resp);
			
		} catch (Exception e){
			System.out.println("AccessEmpServlet: Failure to retrive the employee ");
			e.printStackTrace();
			ErrorBean err = new ErrorBean();
			err.setErrorMsg("Cannot retrieve the employees of the department: " + escapeHtml(e.getMessage()));
			try {
				errorHandler(req, resp, err);
			}catch(Exception ex) {
				System.out.println("Exception dispatching request to ErrorPage.jsp");
			}
		}
	}

	//-------------------------------------------------------------
	//Dispatch method
	//-------------------------------------------------------------
	//This is a private helper method.  All it does is 
	//forward the current request object to the JSP page
	//named by the address parameter
	//-------------------------------------------------------------
	private void dispatch(String address, HttpServletRequest reqeust, HttpServletResponse response) throws ServletException, IOException {
		// The address must begin with "/" and is resolved from the web application's root.
		RequestDispatcher dispatcher = getServletContext().getRequestDispatcher(address);
		// forward requires an uncommitted response and hands the whole reply to the target page;
		// nothing more should be written afterwards.
		dispatcher.forward(reqeust, response);
	}

	/**
	 * Replaces the five HTML-special characters, e.g. "a<b" becomes "a&lt;b"; null is returned as
	 * null.
	 */
	private static String escapeHtml(String s) {
		// Null passes through, so callers concatenating it get the text "null".
		if (s == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			// One character at a time; e.g. "Tom & Jerry's" becomes "Tom &amp; Jerry&#39;s". All
			// other characters are copied unchanged.
			switch (c) {
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private void errorHandler(HttpServletRequest req, HttpServletResponse resp,
			ErrorBean err) throws ServletException, IOException {

		//add the given ErrorBean to the request object
		//and dispatch the request to the JSP page,
		//ErrorPage.jsp
		
		req.setAttribute("ErrorBean", err);
		// The page finds the bean under the request attribute name "ErrorBean".
		dispatch("/ErrorPage.jsp", req, resp);
	}	
    /**
     * Return the servlet info
     */
    public String getServletInfo() {
        // Returns GenericServlet's default, an empty string.
        return super.getServletInfo();
    }
   
}
