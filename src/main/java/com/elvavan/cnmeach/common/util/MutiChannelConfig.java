/*
 * Finds the app's distribution channel name and caches it in the "channel" SharedPreferences file.
 * getChannel reads the installed APK as a zip only when the stored version is not V5.6.0. It then
 * saves the result together with that version, and later calls return the stored value instead.
 */
package com.elvavan.cnmeach.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MutiChannelConfig {
	public static final String Channel_File = "channel";
	public static final String Version = "version";
	public static final String Channel = "channel";
	public static final String DEFAULT_CHANNEL = "imeach.com02";
	public static String getChannelFromMeta(Context context)
    {
    	String channel="";
        ZipFile zipfile = null;

        ApplicationInfo appinfo = context.getApplicationInfo();

        String sourceDir = appinfo.sourceDir;

        // the channel is carried as an empty "META-INF/channel_xxx" entry in the APK
        try {
        	zipfile = new ZipFile(sourceDir);
        	Enumeration<?> entries = zipfile.entries();

        	while (entries.hasMoreElements()) {
        		ZipEntry entry = ((ZipEntry)entries.nextElement());
        		String entryName = entry.getName();
        		// The first entry whose name starts with META-INF and contains channel_ wins; if
        		// none matches, channel stays empty.
        		if (entryName.startsWith("META-INF")&&entryName.contains("channel_")) {
        			channel=entryName;
        			break;
        		}
        	}
        } catch (IOException e) {
        	e.printStackTrace();
        }finally{
        	if(zipfile!=null){
        		try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
        	}
        	
        }
        if (null!=channel) {
        	// Example: "META-INF/channel_abc" splits into "META-INF/channel" and "abc", and the
        	// substring after the first underscore gives "abc". "META-INF/channel_a_b" gives
        	// "a_b". An empty name splits into one part and falls through to DEFAULT_CHANNEL.
        	String[] channels = channel.split("_");
        	if (null!=channels&& channels.length>=2) {
        		channel = channel.substring(channels[0].length()+1);
        		return channel;
        	}
		}else{
			return DEFAULT_CHANNEL;
		}
        return DEFAULT_CHANNEL;
    }
	public static  String getChannel( Context context ) 
	{		
		String channel = "";
		if ( isChannelStale( context ) ) {
			channel = getChannelFromMeta( context );
			saveChannel( context, channel );
		} else {
			channel = readSavedChannel( context );
		}
		return channel;
	}
	public static void saveChannel( Context context, String channel ) {
		// Mode 0 equals MODE_PRIVATE. commit writes synchronously, and storing the version makes
		// isChannelStale return false on later calls.
		SharedPreferences.Editor editor = context.getSharedPreferences( Channel_File, 0 ).edit();
		editor.putString( Version, "V5.6.0");
		editor.putString( Channel, channel);
		editor.commit();
	}
	private static boolean isChannelStale( Context context ) {
		SharedPreferences prefs = context.getSharedPreferences( Channel_File,
				Context.MODE_PRIVATE);
		String versionSaved = prefs.getString( Version, "" );
		if ( !versionSaved.equals( "V5.6.0" ) ) {
			return true;
		}
		return false;
	}
	private static String readSavedChannel( Context context ) {
		SharedPreferences prefs = context.getSharedPreferences( Channel_File,
				Context.MODE_PRIVATE);
		// Returns DEFAULT_CHANNEL when no channel has been stored.
		return prefs.getString( Channel,  DEFAULT_CHANNEL);
	}
}
