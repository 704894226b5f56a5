/* Stand-in backend (stubs/server): home page, product lists and product detail. */
package backend;

final class HomeServices {

	private final Store store;

	HomeServices(StubServer server) {
		this.store = server.store;
	}
}
