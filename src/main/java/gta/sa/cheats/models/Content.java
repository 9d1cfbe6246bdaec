/*
 * One content entry of an item, fixed at construction: its kind, its value (text, file name or
 * link) and a name that music rows show. The parser gives an unknown kind a null type.
 */
package gta.sa.cheats.models;

import gta.sa.cheats.utils.ViewFactory;

public class Content {

    private ViewFactory.ContentType type;
    private String value;
    private String name;

    public Content(ViewFactory.ContentType type, String value, String name) {
        this.type = type;
        this.value = value;
        this.name = name;
    }

    public ViewFactory.ContentType getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }
}
