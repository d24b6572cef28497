package app.event.model;

// compiler-generated switch map for the HeaderButtonColor enum.
// there is no corresponding source file.
