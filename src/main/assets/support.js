// Page-side app object: the app appends window.$app.user and window.$app.config after this file.
window.$app = window.$app || {};
