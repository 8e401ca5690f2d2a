package crawler.api.service;

import crawler.api.service.fetch.FetchService;

/**
 * @function 腾讯微博抓取服务属性
 */

public interface TencentWeiboFetchService extends FetchService{
	
}
