/*
 * Defines three no-argument steps for a fetcher: init, fetch and log.
 */
package crawler.api.service.fetch;

/**
 * @function 抓取服务：初始化、抓取、日志
 */

public interface FetchService {

	void init();

	void fetch();

	void log();
}
