package util;

import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

/**
 * Singleton class to access configuration file information
 *
 * Config file : "AccessEmp.properties" 
 */

public class ConfigInfo {

	/**
	 * Resolved by ResourceBundle to AccessEmp.properties on the class path, trying locale-specific
	 * variants first.
	 */
	private static final String CONFIG_BUNDLE_NAME = "AccessEmp";
	private PropertyResourceBundle configData;
	
	/**
	 * Built when the class loads, so a missing file ends the JVM on first use of ConfigInfo.
	 */
	private static ConfigInfo configMap = new ConfigInfo();
	
	private ConfigInfo() {
		
		try {
		   // The cast holds only for a properties-backed bundle; a class-based bundle throws
		   // ClassCastException.
		   configData = (PropertyResourceBundle) 
		      ResourceBundle.getBundle (CONFIG_BUNDLE_NAME); 
	  	} catch (MissingResourceException e) {
		   System.out.println("ConfigInfo: Error in loading property file ...");
	   	   e.printStackTrace();
	   	   // Stops the whole JVM, not only this component.
	   	   System.exit(-1);
	  	}

	}

	//-------------------------------------------------------------------------------
	// Method getString
	//  	given a key, retrieves the value of the config param stored in properties file
	//-------------------------------------------------------------------------------
	
	public String getString(String key) {

		String val = null;
		
		try {
	   		val = configData.getString(key) ;
		} catch (MissingResourceException e) {
	   		System.out.println("ConfigInfo: Value associated with " + key + " is not found");
		   	e.printStackTrace();
		}

		// Null when the key is absent; callers must check.
		return val;
	}

	//-------------------------------------------------------------------------------
	// Method getReference
	//  	return a reference to the configMap
	//-------------------------------------------------------------------------------
	
	public static ConfigInfo getReference() {
		return configMap;
	}
}
