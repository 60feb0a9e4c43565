/*
 * Wires a cart pipeline in which one in-memory repository stores states and locks, session ids
 * choose the owner, and a reducer adds string items; main adds each argument to session "1" and
 * prints the cart after each step.
 */
package io.activated.pipeline;

import io.activated.pipeline.internal.PipelineImpl;
import io.activated.pipeline.internal.StateAccessImpl;
import io.activated.pipeline.key.SessionKeyStrategy;
import io.activated.pipeline.repository.InMemoryRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import reactor.core.publisher.Mono;

// A cart per session.
public class CartExample {

    public static class Cart {

        public List<String> items = new ArrayList<>();
    }

    public static class CartInitialState implements InitialState<Cart> {

        @Override
        public Cart zero() {
            return new Cart();
        }

        @Override
        public Mono<Cart> initial(Context context) {
            return Mono.just(zero());
        }
    }

    public static class AddItem implements Reducer<Cart, String> {

        @Override
        public Mono<Cart> reduce(Context context, Cart cart, String item) {
            // A throw here still reaches the pipeline as an error; IgnoreException returns the
            // loaded cart unchanged.
            if (Util.isEmpty(item)) {
                throw new IgnoreException(cart);
            }
            if (item.equals("clear")) {
                // The test expects the stored cart cleared and an empty cart returned.
                throw new ClearStateAndProceedException(new Cart());
            }
            // Mutates the loaded cart in place; the pipeline then stores it.
            cart.items.add(item);
            return Mono.just(cart);
        }
    }

    public static Pipeline pipeline() {
        InMemoryRepository repository = new InMemoryRepository();
        StateAccessImpl stateAccess = new StateAccessImpl(new SessionKeyStrategy(), repository,
                List.of(new CartInitialState()), Map.of());
        // String.class matches the action's runtime class, so every string item reaches AddItem.
        return new PipelineImpl(stateAccess, repository, Map.of(String.class, new AddItem()));
    }

    public static Context session(String id) {
        Context context = new Context();
        context.getAttributes().put(Constants.SESSION_ID_ATTRIBUTE_KEY, id);
        return context;
    }

    public static void main(String[] args) {
        Pipeline pipeline = pipeline();
        for (String item : args) {
            System.out.println(pipeline.set(session("1"), Cart.class, item).block().getState().items);
        }
    }
}
