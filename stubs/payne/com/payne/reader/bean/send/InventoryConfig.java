// Stand-in for the payne UHF reader SDK (not available): the inventory to run and where its reads go.
package com.payne.reader.bean.send;

import com.payne.reader.base.Consumer;
import com.payne.reader.bean.receive.InventoryFailure;
import com.payne.reader.bean.receive.InventoryTag;
import com.payne.reader.bean.receive.InventoryTagEnd;

public class InventoryConfig {
    private final Consumer<InventoryTag> onInventoryTagSuccess;
    private final Consumer<InventoryTagEnd> onInventoryTagEndSuccess;
    private final Consumer<InventoryFailure> onFailure;

    private InventoryConfig(Builder builder) {
        onInventoryTagSuccess = builder.onInventoryTagSuccess;
        onInventoryTagEndSuccess = builder.onInventoryTagEndSuccess;
        onFailure = builder.onFailure;
    }

    public Consumer<InventoryTag> getOnInventoryTagSuccess() {
        return onInventoryTagSuccess;
    }

    public Consumer<InventoryTagEnd> getOnInventoryTagEndSuccess() {
        return onInventoryTagEndSuccess;
    }

    public Consumer<InventoryFailure> getOnFailure() {
        return onFailure;
    }

    public static class Builder {
        private FastSwitchSingleAntennaInventory inventory;
        private Consumer<InventoryTag> onInventoryTagSuccess;
        private Consumer<InventoryTagEnd> onInventoryTagEndSuccess;
        private Consumer<InventoryFailure> onFailure;

        public Builder setInventory(FastSwitchSingleAntennaInventory inventory) {
            this.inventory = inventory;
            return this;
        }

        public Builder setOnInventoryTagSuccess(Consumer<InventoryTag> consumer) {
            onInventoryTagSuccess = consumer;
            return this;
        }

        public Builder setOnInventoryTagEndSuccess(Consumer<InventoryTagEnd> consumer) {
            onInventoryTagEndSuccess = consumer;
            return this;
        }

        public Builder setOnFailure(Consumer<InventoryFailure> consumer) {
            onFailure = consumer;
            return this;
        }

        public InventoryConfig build() {
            return new InventoryConfig(this);
        }
    }
}
