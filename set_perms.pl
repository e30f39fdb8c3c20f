#!/usr/bin/perl
# set_perms.pl -f <path>
# Sets the mode of one entry of an unzipped library: 0755 for a directory and for the simulators
# in a senior_objects folder, 0644 for any other file. Prints the path with its new mode.
use strict;

my ($flag, $path) = @ARGV;
die "usage: set_perms.pl -f <path>\n" unless defined $flag && $flag eq '-f' && defined $path;
my $mode = (-d $path || $path =~ m{(^|[/\\])senior_objects[/\\]}) ? 0755 : 0644;
chmod($mode, $path) or die "set_perms.pl: cannot change the mode of $path: $!\n";
printf "%s %04o\n", $path, $mode;
