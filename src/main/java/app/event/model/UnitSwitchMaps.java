package app.event.model;

// compiler-generated switch maps for the UnitTemperature and UnitSpeed enums.
// there is no corresponding source file.
