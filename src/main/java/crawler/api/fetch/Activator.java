/*
 * Registers a fetch service when the bundle starts, obtains it back through a service tracker,
 * then initializes it and runs a fetch; stopping the bundle logs, closes the tracker and clears
 * both fields.
 */
package crawler.api.fetch;

import crawler.api.service.TencentWeiboFetchService;
import crawler.api.service.impl.tencentWeiboFriendsIDsFetchServiceImpl;

import java.util.Hashtable;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.util.tracker.ServiceTracker;

public class Activator implements BundleActivator {

	/**
	 * Created in start and closed in stop, so stop expects start to have run first.
	 */
	private ServiceTracker<?, ?> crawlerServiceTracker;
	private TencentWeiboFetchService crawlerService;

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#start(org.osgi.framework.BundleContext)
	 */
	public void start(BundleContext context) throws Exception {

		/*
		 * 注册服务，注册抓取算法
		 */
		context.registerService(TencentWeiboFetchService.class.getName(), new tencentWeiboFriendsIDsFetchServiceImpl(), new Hashtable<String, String>());
		
		/*
		 * 创建服务跟踪器，跟踪抓取算法
		 */
		crawlerServiceTracker = new ServiceTracker(context,TencentWeiboFetchService.class.getName(),null);
		crawlerServiceTracker.open();
		// Yields null when no matching service is tracked, which skips the fetch below.
		crawlerService = (TencentWeiboFetchService) crawlerServiceTracker.getService();
		
		/*
		 * 开始抓取
		 */
		if(crawlerService!=null) {
			// Initialization runs before fetch, on the thread that called start.
			crawlerService.init();
			crawlerService.fetch();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.osgi.framework.BundleActivator#stop(org.osgi.framework.BundleContext)
	 */
	public void stop(BundleContext context) throws Exception {
		
		/*
		 * 抓取日志
		 */
		if(crawlerService!=null) {
			// Skipped when start found no service.
			crawlerService.log();
		}
		
		crawlerServiceTracker.close();
		crawlerServiceTracker = null;
		crawlerService = null;
	}

}
