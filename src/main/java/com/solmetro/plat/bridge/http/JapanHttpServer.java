/*
 * Runs a local HTTP endpoint for external order data. serverStart first passes the stored
 * credentials, game and world ids and base URL to JapanManager.init, then builds the static
 * HttpServer only while it is still null, registers the shared static handler at /Japan and starts
 * it. Any failure while building or starting the server is rethrown as IllegalStateException with
 * the cause attached.
 */
package com.solmetro.plat.bridge.http;

import com.solmetro.plat.bridge.JapanManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Executors;

public class JapanHttpServer
{
	private int port = 18085;
	private static HttpServer server;

	private static JapanHttpHandle japanHandle = new JapanHttpHandle();

	JapanManager japan = new JapanManager();

	private String consumer_key = "YOUR_CONSUMER_KEY";
	private String consumer_secrt = "YOUR_CONSUMER_SECRET";
	/**
	 * The bridge.url system property overrides the base URL; without it, the default test host is
	 * used.
	 */
	private String url = System.getProperty("bridge.url", "http://test.restapi.sqex-bridge.jp");

	int gameId = 253;
	int worldId = 735;

	public JapanHttpServer(int port)
	{
		this.port = port;
	}

	public void serverStart()
	{
		JapanManager.init(consumer_key, consumer_secrt, gameId, worldId, url, true);

		try
		{
			if (server == null)
				getHttpServer();
			server.createContext("/Japan", japanHandle);
			server.start();
			System.out.println("外部订单数据访问接口启动");
		} catch (Exception e)
		{
			throw new IllegalStateException("外部订单数据访问接口启动失败", e);
		}
	}

	public void getHttpServer() throws UnknownHostException, IOException
	{
		// A backlog of 0 leaves the queue length to the system default; the server binds to every
		// local address on the given port.
		server = HttpServer.create(new InetSocketAddress(port), 0);
		// A cached pool runs requests on reused idle threads and creates new ones when all threads
		// are busy.
		server.setExecutor(Executors.newCachedThreadPool());
		System.out.println("====================billServer,userServer start...===========");
	}

	public static void main(String[] agrs)
	{
		JapanHttpServer server = new JapanHttpServer(18085);
		server.serverStart();
	}

}
