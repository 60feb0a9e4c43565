/*
 * Checks the cart example by blocking on pipeline calls: carts stay per session, an empty item is
 * ignored, "clear" empties the cart, and a throwing guard aborts a read.
 */
package io.activated.pipeline;

import io.activated.pipeline.CartExample.Cart;
import io.activated.pipeline.CartExample.CartInitialState;
import io.activated.pipeline.builtin.security.SecurityException;
import io.activated.pipeline.internal.StateAccessImpl;
import io.activated.pipeline.key.SessionKeyStrategy;
import io.activated.pipeline.repository.InMemoryRepository;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CartExampleTest {

    /**
     * JUnit creates a new test instance per method, so each test starts with empty in-memory
     * state.
     */
    private final Pipeline pipeline = CartExample.pipeline();

    private List<String> add(String session, String item) {
        return pipeline.set(CartExample.session(session), Cart.class, item).block().getState().items;
    }

    private List<String> items(String session) {
        return pipeline.get(CartExample.session(session), Cart.class).block().getState().items;
    }

    @Test
    public void setKeepsEachSessionsCartApart() {
        add("1", "apple");
        add("2", "pear");
        // Session 2's write between the two session 1 writes must not leak into session 1's cart.
        assertEquals(List.of("apple", "plum"), add("1", "plum"));
        assertEquals(List.of("apple", "plum"), items("1"));
        assertEquals(List.of("pear"), items("2"));
    }

    @Test
    public void emptyItemLeavesTheCartAndClearEmptiesIt() {
        add("1", "apple");
        // The test expects a blank item to be treated as empty, so the cart comes back unchanged.
        assertEquals(List.of("apple"), add("1", " "));
        assertEquals(List.of("apple"), items("1"));
        assertEquals(List.of(), add("1", "clear"));
        assertEquals(List.of(), items("1"));
    }

    @Test(expected = SecurityException.class)
    public void guardStopsGet() {
        StateGuard<Cart> guard = new StateGuard<>() {

            public void guardGlobal() {
            }

            public void guard(Context context, Cart cart) {
                throw new SecurityException("denied");
            }
        };
        // The repository is fresh, so the initial empty cart is loaded and then refused by guard;
        // block rethrows the SecurityException.
        new StateAccessImpl(new SessionKeyStrategy(), new InMemoryRepository(), List.of(new CartInitialState()),
                Map.of(Cart.class, List.of(guard))).get(CartExample.session("1"), Cart.class).block();
    }
}
