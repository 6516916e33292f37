/*
 * Immutable holder of one ad code id; callers must allow for a null id.
 */
package com.pelvivel.trgs;

/**
 * One ad code of a scene; the code id may be missing (null).
 */
public class AdCodeConfig {
    private final String codeId;

    public AdCodeConfig(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }
}
