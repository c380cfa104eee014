package com.ll.llgame.core.init;

import com.proto.model.CategoryResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The names of the game categories the app has been sent (by the category page), by id.
 */
public final class CategoryNames {
    private static final CategoryNames INSTANCE = new CategoryNames();

    private final Map<Long, String> names = new HashMap<>();

    private CategoryNames() { }

    public static CategoryNames get() {
        return INSTANCE;
    }

    public void put(List<CategoryResponse.Category> categories) {
        for (CategoryResponse.Category category : categories) {
            names.put(category.getId(), category.getName());
        }
    }

    /** The category's name; "" for a category the app does not know. */
    public String getName(long id) {
        String name = names.get(id);
        return name == null ? "" : name;
    }
}
