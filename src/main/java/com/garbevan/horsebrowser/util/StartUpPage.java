/*
 * Requests the start-up advert; StartUpAdvertCallback shows it if the reply parses.
 */
package com.garbevan.horsebrowser.util;

public class StartUpPage {
	public void startPage(){
		SimpleHttp.request("http://pm.advert-host.example/Api/GetAdvert?PBindKey=YOUR_PBIND_KEY", new StartUpAdvertCallback(this));
	}
}
