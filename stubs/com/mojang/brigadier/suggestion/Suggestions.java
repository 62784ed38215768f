// Stand-in for Brigadier (Mojang's command library), which no registry here serves: a list of completions.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {

    private final List<String> list;

    /**
     * Plain strings here; Brigadier keeps Suggestion objects, each with a text range.
     */
    public Suggestions(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
