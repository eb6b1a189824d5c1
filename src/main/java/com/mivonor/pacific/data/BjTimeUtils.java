/*
 * Fetches the current date once from a remote web server's HTTP Date header and stores it in
 * static int fields: the year, the year followed by the month, the full year-month-day number, and
 * the day. The static getters only read these fields, so they return 0 until getBjTimeUtils has
 * built the instance.
 */
package com.mivonor.pacific.data;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

public class BjTimeUtils {  
	public static int ptime;
	public static int pYear;
	public static int pMonth;
	public static int pday;
    public static BjTimeUtils bjTimeUtils;  
      
    /**
     * URLConnection.getDate() returns 0 when the server sends no date header, so the fields then
     * describe the epoch. Any exception is printed and leaves the fields at their earlier values.
     */
    BjTimeUtils() {
		try {
			URL url=new URL("http://www.bjtime.cn");//取得资源对象
            URLConnection uc=url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld=uc.getDate(); //取得网站日期时间

            Date date=new Date(ld); //转换为标准时间对象
            //分别取得年、月、日
            String year = new StringBuilder(String.valueOf(date.getYear())).toString();
            String month = new StringBuilder(String.valueOf(date.getMonth()+1)).toString();
            // Padding keeps month and day at two digits each, so month 3 and day 5 append as 0305
            // and the concatenated numbers stay fixed-width after the year.
            if(month.length()==1){
            	month = "0"+month;
            }
            String date_ofmonth = new StringBuilder(String.valueOf(date.getDate())).toString();
            if(date_ofmonth.length()==1){
            	date_ofmonth = "0"+date_ofmonth;
            }
            ptime = Integer.valueOf(new StringBuilder(String.valueOf(year)).append(month).append(date_ofmonth).toString());
          	pYear = Integer.valueOf(year);
          	pMonth = Integer.valueOf(new StringBuilder(String.valueOf(year)).append(month).toString());
          	pday = Integer.valueOf(date_ofmonth);
		} catch (Exception e) {
			e.printStackTrace();
		}
    } 
    
    /**
     * The instance, and with it the network fetch, is created only on the first call; later calls
     * return the cached object.
     */
    public static BjTimeUtils getBjTimeUtils(){  
        if(bjTimeUtils == null){  
            bjTimeUtils = new BjTimeUtils();  
        }  
        return bjTimeUtils;  
    }  
    

	public int getBjTime(){
        return ptime;  
    }  
	
	public static int getMonth(){
        return pMonth;  
    } 
	
	public static int getYear(){
        return pYear;  
    }
	
	public static int getDay(){
        return pday;  
    }
    
    
}
