package com.garbevan.horsebrowser;

import com.garbevan.stubserver.StubServer;

import java.io.File;
import java.net.URI;

/**
 * The stub API server (stubs/server) on the port of ZYA_URL, started once for every test.
 */
public final class TestServer {
	private static StubServer server;

	public static synchronized StubServer start() throws Exception {
		if (server == null)
			server = StubServer.start(URI.create(System.getenv("ZYA_URL")).getPort(),
					new File(System.getProperty("server.data", "stubs/server/data")));
		return server;
	}
}
