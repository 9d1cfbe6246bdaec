/*
 * A named tab of the data file and its items. getItems(position) picks one item by index and
 * throws for an index outside the list.
 */
package gta.sa.cheats.models;

import java.util.List;

public class Tab {

    private String name;
    private List<Items> items;

    public Tab(String name, List<Items> items) {
        this.name = name;
        this.items = items;
    }

    public String getName() {
        return name;
    }

    public List<Items> getItems() {
        return items;
    }

    public Items getItems(int position) {
        return items.get(position);
    }
}
