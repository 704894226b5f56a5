/* Stand-in backend (stubs/server): purchase: balance, usable red packets, tender and its status. */
package backend;

final class PurchaseServices {

	private final Store store;

	PurchaseServices(StubServer server) {
		this.store = server.store;
	}
}
