package ro.callevo.bus.data.model
