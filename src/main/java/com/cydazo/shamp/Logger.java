package com.cydazo.shamp;

import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteQueryBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.Arrays;

/**
 * Static switches shared by the whole app; nothing is written unless DEBUG is true.
 */
public class Logger {
	public static boolean DEBUG = false;
	public static boolean DEBUG_TOAST = false;
	/**
	 * Chunk length for log(m, true); at most LIMIT * 10 characters are logged, 990 by default.
	 */
	public static int LIMIT = 99;
	public static String LOGTAG = "shamp";
	/**
	 * Prefixed to every chunk after the first so continuation lines can be told apart.
	 */
	public static String APPEND = "\t";
	
	protected static Context context = null;
	
	public static void init(String logtag, boolean debug)	{
		LOGTAG = logtag;
		DEBUG = debug;
	}
	
	/**
	 * The context is held statically; toasts appear only from log(String) and only while DEBUG is
	 * also on.
	 */
	public static void setDebugToast(Context _context)	{
		context = _context;
		DEBUG_TOAST = true;
	}
	
	public static void log(String m){		
		if(DEBUG)	{
			if(m == null)
				m = "NULL MESSAGE GIVEN";
			
			Log.i(LOGTAG, m);
			
			if(DEBUG_TOAST && context != null)
				Toast.makeText(context, m, Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Splits long messages into LIMIT-sized lines. With LIMIT 99 a 250-character message logs
	 * 0-99, 99-198 and 198-250, the last two prefixed with APPEND. Text past 990 characters is
	 * dropped. This path never toasts.
	 */
	public static void log(String m, boolean full)	{
		if(DEBUG && full)	{
			if(m == null)
				m = "NULL MESSAGE GIVEN";
			
			boolean first = true;
        	int t = m.length();
        	int n = LIMIT;
        	
        	// Log at most ten chunks of LIMIT characters.
        	int max = LIMIT * 10;
        	if(t > max) {
        		t = max;
        	}
        	
            for (int i = 0; i < t; i+=n) {            
                // The last chunk may be shorter than n, so it ends at t to keep substring within
                // the string.
                if (t < n+i) {
                	Log.i(LOGTAG, (!first ? APPEND : "") + m.substring(i, t));
                } else {
                  Log.i(LOGTAG, (!first ? APPEND : "") + m.substring(i, n+i));
                }
                
                first = false;
            }
		} else	{
			// With full false this falls back to log(m), which may also toast.
			if(DEBUG)
				log(m);
		}
	}
	
	public static void err(String m)	{
		err(m, null);
	}
	
	/**
	 * Only the throwable's message is logged, as a second line; the stack trace is not.
	 */
	public static void err(String m, Throwable t)	{
		if(DEBUG){	
			if(m == null)
				m = "NULL MESSAGE GIVEN";
			
			Log.e(LOGTAG, m);
			if(t != null && t.getMessage() != null)
				Log.e(LOGTAG, t.getMessage());
		}
	}
	
	/**
	 * Log the INSERT statement that would be built for the given values.
	 * @param table
	 * @param values
	 */
	@TargetApi(11)
	public static void logSql(String table, ContentValues values) {
		// This only logs text and executes nothing. Null or empty values give "INSERT INTO t()"
		// with no VALUES part.
		String sql2 = "";
		
		StringBuilder sql = new StringBuilder();
        sql.append("INSERT INTO ");
        sql.append(table);
        sql.append('(');

        Object[] bindingArgs = null;
        int size = (values != null && values.size() > 0)
                ? values.size() : 0;
        if (size > 0) {
            bindingArgs = new Object[size];
            int i = 0;
            for (String colName : values.keySet()) {
                sql.append((i > 0) ? "," : "");
                sql.append(colName);
                bindingArgs[i++] = values.get(colName);
            }
            sql.append(')');
            sql.append(" VALUES (");
            for (i = 0; i < size; i++) {
                sql.append((i > 0) ? ",?" : "?");
            }
        }

        sql.append(')');
		
		sql2 = "SQL: " + sql.toString();
		sql2 += " params: " + String.valueOf(values);
		// Goes through log(), so it is silent unless DEBUG is on.
		Logger.log(sql2);
	}
	
	/**
	 * Log the UPDATE statement that would be built for the given values.
	 * If values is null a DELETE statement is logged instead.
	 * @param table
	 * @param values
	 * @param whereClause
	 * @param whereArgs
	 */
	@TargetApi(11)
	public static void logSql(String table, ContentValues values, String whereClause, String[] whereArgs) {		
	    // Arguments are the SET values followed by whereArgs in order: two columns and one where
	    // argument give three entries. With values null the params print as "null".
	    Object[] bindArgs = null;
	    StringBuilder sql = new StringBuilder(120);
	    if (values != null) {
	        int setValuesSize = values.size();
	        int bindArgsSize = (whereArgs == null) ? setValuesSize : (setValuesSize + whereArgs.length);
	        bindArgs = new Object[bindArgsSize];
	        int i = 0;
	        sql.append("UPDATE ");
	        sql.append(table);
	        sql.append(" SET ");
	        for (String colName : values.keySet()) {
	            sql.append((i > 0) ? "," : "");
	            sql.append(colName);
	            bindArgs[i++] = values.get(colName);
	            sql.append("=?");
	      }
	      if (whereArgs != null) {
	    	  for (i = setValuesSize; i < bindArgsSize; i++) {
	    	      bindArgs[i] = whereArgs[i - setValuesSize];
	    	  }
	      }
	    } else {
	      sql.append("DELETE FROM ").append(table);
	    }
	    // The where clause is appended verbatim; its placeholders are not filled in.
	    if (!TextUtils.isEmpty(whereClause)) {
	      sql.append(" WHERE ");
	      sql.append(whereClause);
	    }
	    
	    String sql2 = "SQL: " + sql.toString();
		sql2 += " params: " + Arrays.toString(bindArgs);
		Logger.log(sql2);
	}
	
	/**
	 * 
	 * @param table table to query
	 * @param columns string[] of columns
	 * @param selection SQL WHERE statement
	 * @param selectionArgs params to match selection
	 * @param groupBy SQL GROUP BY statement
	 * @param having A filter declare which row groups to include in the cursor, which, unlike the WHERE clause, operates over groups not rows
	 * @param orderBy The ORDER BY statement
	 * @param limit SQL LIMIT statement
	 */
	public static void logSql(String table, String[] columns, String selection, String[] selectionArgs, String groupBy,
			String having, String orderBy, String limit) {
		
		// Builds a non-DISTINCT query; selectionArgs are printed after the SQL, not substituted.
		String sql = SQLiteQueryBuilder.buildQueryString(false, table, columns, selection, groupBy, having, orderBy, limit);
		sql = "SQL: " + sql + " params: " + Arrays.toString(selectionArgs);
		Logger.log(sql);
	}
	
}
