/*
 * Builds and checks session ids made of a time stamp, a digest and random digits. generater joins
 * a ten-character MMddhhmmss stamp, a digest of the customer id plus today's yyyyMMdd, and four
 * distinct random digits, then scrambles the result with disruption. verify applies disruption
 * again to unscramble and compares the digest slice with one recomputed for today, so both depend
 * on the clock and the shared date pattern.
 */
package com.renbevex.sid;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

/**
 * SESSION_ID 生成工具类;
 */
public class GeneraterTools {
	
    public static final String numberChar = "0123456789";
    public static final String dateType  = "yyyyMMddhhmmss";

    public static String generater(String CUST_ID){
        SimpleDateFormat sdf = new SimpleDateFormat(dateType);
        String date = sdf.format(new Date());
        StringBuffer sb = new StringBuffer();
        // For 20240411093015 this appends 0411093015, and the digest key becomes CUST_ID plus
        // 20240411.
        sb.append(date.substring(4, 14));
        sb.append(Md5Algorithm.getInstance().md5DigitDigest(CUST_ID + date.substring(0, 8)));
        // The digits must be distinct because disruption reads them back as positions, which here
        // fall inside the time stamp.
        sb.append(generateDigitString(4));
        return disruption(sb.toString());
    }

    // Only the digest of the customer id and today's date is compared, so an id is valid for the current day
    public static boolean verify(String CUST_ID,String SESSION_ID){
        SESSION_ID = disruption(SESSION_ID);
        SimpleDateFormat sdf = new SimpleDateFormat(dateType);
        String date = sdf.format(new Date());
        String mdStr = Md5Algorithm.getInstance().md5DigitDigest(CUST_ID + date.substring(0, 8));
        // The slice is six characters long, so only a six-character digest can match, and a
        // shorter id throws and becomes -1 in the caller.
        return SESSION_ID.substring(SESSION_ID.length() - 10, SESSION_ID.length() - 4).equals(mdStr);
    }

    // Exchanges the characters at the positions named by the last four digits
    // with the characters at length-10 .. length-7
    public static String disruption(String normalStr){
        StringBuilder sb = new StringBuilder(normalStr);
        // Each of the last four characters must be a digit, or parseInt throws.
        int one = Integer.parseInt(String.valueOf(sb.charAt(normalStr.length() - 1)));
        int two = Integer.parseInt(String.valueOf(sb.charAt(normalStr.length() - 2)));
        int three = Integer.parseInt(String.valueOf(sb.charAt(normalStr.length() - 3)));
        int four = Integer.parseInt(String.valueOf(sb.charAt(normalStr.length() - 4)));
        char oneChar = sb.charAt(one);
        char twoChar = sb.charAt(two);
        char threeChar = sb.charAt(three);
        char fourChar = sb.charAt(four);
        char tenChar = sb.charAt(normalStr.length() - 10);
        char nineChar = sb.charAt(normalStr.length() - 9);
        char eightChar = sb.charAt(normalStr.length() - 8);
        char sevenChar = sb.charAt(normalStr.length() - 7);
        // With at least twenty characters and distinct digits the swapped pairs don't overlap and
        // the last four stay put, so running this twice restores the input.
        sb.setCharAt(normalStr.length() - 10,oneChar);
        sb.setCharAt(normalStr.length() - 9,twoChar);
        sb.setCharAt(normalStr.length() - 8,threeChar);
        sb.setCharAt(normalStr.length() - 7,fourChar);
        sb.setCharAt(two,nineChar);
        sb.setCharAt(one,tenChar);
        sb.setCharAt(four,sevenChar);
        sb.setCharAt(three,eightChar);
        return sb.toString();
    }

    private static String generateDigitString(int length){

        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        // Repeats until enough distinct digits are collected, so a length over ten never ends.
        while (true){
            char d = numberChar.charAt(random.nextInt(numberChar.length()));
            if(!sb.toString().contains(String.valueOf(d))){
                sb.append(d);
            }
            if(sb.length() >= length) {
                break;
            }
        }
        return sb.toString();
    }

    public static void main(String[] args) {
       System.out.println(generater("A0000000000166"));
       System.out.println(verify("A0000000000166", "07040549231420600953"));
    }
}
