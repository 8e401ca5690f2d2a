/*
 * Reads a base URL and comma-separated user IDs from system properties, requests the base URL plus
 * each user, and prints every response line as user, tab, line; log then reports the line and
 * failure counts. init must run first, since fetch iterates users.
 */
package crawler.api.service.impl;

import crawler.api.service.TencentWeiboFetchService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

/**
 * @function 腾讯微博好友ID抓取服务
 */

public class tencentWeiboFriendsIDsFetchServiceImpl implements TencentWeiboFetchService {

	private String api;
	private String[] users;
	private int fetched;
	private int failed;

	public void init() {
		api = System.getProperty("weibo.api", "http://localhost:8080/weibo/");
		users = System.getProperty("weibo.users", "").split(",");
	}

	public void fetch() {

		/*
		 * 逐个用户抓取好友ID，失败则记录并继续
		 */
		for (String user : users) {
			if (user.isEmpty()) {
				continue;
			}
			try (BufferedReader reader = new BufferedReader(new InputStreamReader(new URL(api + user).openStream()))) {
				// fetched rises after each printed line, so lines read before a mid-stream error
				// still count.
				for (String id; (id = reader.readLine()) != null; fetched++) {
					System.out.println(user + "\t" + id);
				}
			} catch (Exception e) {
				failed++;
				System.err.println(user + ": " + e);
			}
		}
	}

	public void log() {
		System.out.println("fetched " + fetched + " friend IDs, " + failed + " users failed");
	}
}
