package app.event.model;

// compiler-generated switch map for the TimingLoopType enum.
// there is no corresponding source file.
